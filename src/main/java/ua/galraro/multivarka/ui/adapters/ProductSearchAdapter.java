/*
 * Lists ingredients matched by a search, each with a count of the recipes that use it. The list
 * starts collapsed to the first five and is toggled to the full list by showAll. showingData holds
 * the full result, mDataset the rows being bound, and size the preview length. Taps report the
 * ingredient id through the nested FragmentClickListener.
 */
package ua.galraro.multivarka.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.VHItem> {
    private ArrayList<IngredientsToRecipe> mDataset;
    private ArrayList<IngredientsToRecipe> showingData;
    private Context mContext;
    private FragmentClickListener listener;
    private boolean showAll = false;
    /**
     * Preview length. setDataset resets it to 5, then lowers it to the result count when fewer
     * results arrive.
     */
    private int size = 5;

    public ProductSearchAdapter(Context context) {
        mContext = context;
        mDataset = new ArrayList<>();
        showingData = new ArrayList<>();
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_product_search, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        Ingredients ingredient = mDataset.get(position).getIngredients();
        holder.name.setText(ingredient.getName());
        // The count is the size of the list returned by
        // IngredientsToRecipe.getRecipeForIngredientId, computed afresh on each bind.
        holder.count.setText(String.valueOf(IngredientsToRecipe.getRecipeForIngredientId(ingredient.getId()).size()));
        holder.itemView.setOnClickListener(v ->
                listener.click(ingredient.getId()));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * With 8 results the first 5 are shown; with 3, size becomes 3 and all three show. showAll
     * then toggles between these rows and the whole list.
     */
    public void setDataset(List<IngredientsToRecipe> dataset) {
        size = 5;
        showAll = false;
        mDataset.clear();
        showingData.clear();
        showingData.addAll(dataset);
        if (dataset.size() < size)
            size = dataset.size();
        mDataset.addAll(dataset.subList(0, size));
        notifyDataSetChanged();
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true once the full list is shown, and false after collapsing back to the first size
     * entries.
     */
    public boolean showAll() {
        mDataset.clear();
        if (showAll) {
            mDataset.addAll(showingData.subList(0, size));
            showAll = false;
        } else {
            mDataset.addAll(showingData);
            showAll = true;
        }
        notifyDataSetChanged();
        return showAll;
    }

    /**
     * Callback for row taps; it receives the ingredient id rather than the row position.
     */
    public interface FragmentClickListener {
        void click(long id);
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;

        VHItem(View itemView) {
            super(itemView);
            name = ButterKnife.findById(itemView, R.id.name_recipe);
            count = ButterKnife.findById(itemView, R.id.count_recipe);
        }
    }
}
