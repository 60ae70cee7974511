/*
 * Lists the user's favorite recipes. Each Favorites entry holds a recipe id, and binding looks up
 * the full Recipe for it, then fills the shared row layout with likes, servings, time, title, a
 * remote image and favorite and like icons. setDataset replaces the list wholesale, and taps pass
 * the recipe's idBase to the listener set through setListener.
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

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Holds Favorites entries, not recipes; the matching recipe is fetched for each row at bind
     * time.
     */
    private List<Favorites> mDataArray = new ArrayList<>();
    private AdapterListener listener;

    public FavoriteAdapter(List<Favorites> data) {
        mDataArray.addAll(data);
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_layout, parent, false);
        return new RecyclerViewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
        // Recipe.getResipeForID runs on every bind, including when a recycled row is re-bound
        // while scrolling.
        Recipe dish = Recipe.getResipeForID(mDataArray.get(position).getRecipeId());
        Context context = holder.image.getContext();
        String name = dish.getName();
        holder.like.setText(String.valueOf(dish.getLike()));
        holder.people.setText(String.valueOf(dish.getServings()));
        holder.time.setText(String.format(context.getString(R.string.time_dish), dish.getTime()));
        // Only the first character is capitalised, as in DishSearchAdapter.
        holder.title.setText(name.substring(0, 1).toUpperCase() + name.substring(1));
        Picasso.with(context).
                load(new PreferenceUtils(context).getWorkLink() + context.getString(R.string.image_url) + dish.getIdBase() + context.getString(R.string.jpg_url))
                .error(R.drawable.nointernet)
                .fit()
                .centerCrop()
                .into(holder.image);
        // The star is recomputed from Favorites.isFavorite on each bind rather than assumed from
        // membership in this list.
        if (Favorites.isFavorite(dish.getIdBase())) {
            holder.imageFavorite.setImageResource(R.drawable.star_favorite);
        } else {
            holder.imageFavorite.setImageResource(R.drawable.star_disfavorite);
        }

        if (dish.getVision() == 1) {
            holder.imageLike.setImageResource(R.drawable.like);

        } else {
            holder.imageLike.setImageResource(R.drawable.dislike_24dp);

        }
        holder.itemView.setOnClickListener(v -> listener.clickView(dish.getIdBase()));
    }

    @Override
    public int getItemCount() {
        return mDataArray == null ? 0 : mDataArray.size();
    }

    /**
     * Copies the new entries into the existing list and redraws every row.
     */
    public void setDataset(List<Favorites> dataList) {
        mDataArray.clear();
        mDataArray.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
