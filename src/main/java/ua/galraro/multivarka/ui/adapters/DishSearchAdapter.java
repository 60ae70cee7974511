/*
 * Lists recipes from a search, starting collapsed to the first two and toggling between that
 * preview and the full result through showAll. showingData keeps the whole result, mDataset holds
 * only the rows being bound, and size remembers the preview length. Each row shows likes,
 * servings, time, a capitalised title, a remote image, and favorite and like icons. Taps report
 * the recipe's idBase to the listener. Rows reuse RecyclerViewAdapter's view holder and row
 * layout.
 */
package ua.galraro.multivarka.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Favorites;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.fragment.AdapterListener;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class DishSearchAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private ArrayList<Recipe> mDataset;
    private ArrayList<Recipe> showingData;
    private Context mContext;
    private AdapterListener listener;
    /**
     * True while every result is displayed; each setDataset resets it to false.
     */
    private boolean showAll = false;
    /**
     * Preview length, capped at the result count in setDataset.
     */
    private int size = 2;

    public DishSearchAdapter(Context context) {
        mContext = context;
        mDataset = new ArrayList<>();
        showingData = new ArrayList<>();
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_layout, parent, false);
        return new RecyclerViewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
        Recipe item = mDataset.get(position);
        Context context = holder.image.getContext();
        String name = item.getName();
        holder.like.setText(String.valueOf(item.getLike()));
        holder.people.setText(String.valueOf(item.getServings()));
        holder.time.setText(String.format(context.getString(R.string.time_dish),item.getTime()));
        // Upper-cases only the first character, so "soup" becomes "Soup"; the name must have at
        // least one character.
        holder.title.setText(name.substring(0, 1).toUpperCase() + name.substring(1));
        // The image URL joins the stored work link, an image path string, the recipe's idBase and
        // an extension string. If loading fails, the nointernet drawable is shown instead.
        Picasso.with(context).
                load(new PreferenceUtils(context).getWorkLink()
                        + context.getString(R.string.image_url) + item.getIdBase()
                        + context.getString(R.string.jpg_url))
                .error(R.drawable.nointernet)
                .fit()
                .centerCrop()
                .into(holder.image);

        holder.itemView.setOnClickListener(v ->
                listener.clickView(item.getIdBase()));
        // Both icons are set in every branch so a recycled row never keeps the previous recipe's
        // state.
        if (Favorites.isFavorite(item.getIdBase())) {
            holder.imageFavorite.setImageResource(R.drawable.star_favorite);
        } else {
            holder.imageFavorite.setImageResource(R.drawable.star_disfavorite);
        }

        // A vision value of 1 shows the like icon; any other value shows dislike.
        if (item.getVision() == 1) {
            holder.imageLike.setImageResource(R.drawable.like);

        } else {
            holder.imageLike.setImageResource(R.drawable.dislike_24dp);

        }    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Resets to the collapsed state. With 5 results mDataset gets the first 2; with 1 result size
     * drops to 1 and one row shows; with none, size is 0 and the list is empty.
     */
    public void setDataset(List<Recipe> dataset) {
        size = 2;
        showAll = false;
        mDataset.clear();
        showingData.clear();
        showingData.addAll(dataset);
        if(dataset.size()<size)
            size = dataset.size();
        mDataset.addAll(dataset.subList(0, size));
        notifyDataSetChanged();

    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Flips between the preview and the full list and returns the new state, where true means
     * every result is now shown.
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


}
