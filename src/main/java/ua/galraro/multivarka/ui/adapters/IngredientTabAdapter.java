/*
 * Lists a recipe's ingredients with name, amount text and gram weight. Rows stay empty until
 * setDataset copies in a list and redraws every row. Each bound row reads the ingredient name
 * through its IngredientsToRecipe link.
 */
package ua.galraro.multivarka.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;

public class IngredientTabAdapter extends RecyclerView.Adapter<IngredientTabAdapter.VHItem> {
    /**
     * Starts empty, so getItemCount is 0 before the first setDataset.
     */
    private List<IngredientsToRecipe> mDataset = new ArrayList<>();

    public IngredientTabAdapter() {
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public IngredientTabAdapter.VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_ingridient, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, final int position) {
        IngredientsToRecipe ing = mDataset.get(position);
        holder.name.setText(ing.getIngredients().getName());
        // The amount text is shown only when it is non-empty. getAmount must not return null.
        if (!ing.getAmount().isEmpty()) {
            holder.count.setText(ing.getAmount());
        } else {
            holder.count.setText("");
        }
        // The gram weight is shown only when it is non-zero; a recycled row is cleared otherwise.
        if (ing.getGram() != 0) {
            holder.gram.setText(String.valueOf(ing.getGram()));
        } else {
            holder.gram.setText("");
        }
    }

    /**
     * Replaces the whole list. The caller's list is copied, so later changes to it do not alter
     * the rows.
     */
    public void setDataset(List<IngredientsToRecipe> dataset) {
        mDataset.clear();
        mDataset.addAll(dataset);
        notifyDataSetChanged();
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;
        TextView gram;

        /**
         * Looks up the three text views once per holder, so binding only has to set text.
         */
        VHItem(View itemView) {
            super(itemView);
            name = ButterKnife.findById(itemView, R.id.ingridient_name);
            count = ButterKnife.findById(itemView, R.id.ingridient_count);
            gram = ButterKnife.findById(itemView, R.id.ingridient_gram);
        }
    }
}
