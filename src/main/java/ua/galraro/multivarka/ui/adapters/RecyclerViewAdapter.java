package ua.galraro.multivarka.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.quavoza.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Favorites;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.fragment.AdapterListener;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * Адаптер для списков с рецептами.
 * Строка подсказки - первая буква названия
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter{

    //данные
    private List<Recipe> mDataArray;
    //слушатель
    private AdapterListener listener;

    /**
     * Конструктор
     * @param data Начальные данные
     */
    public RecyclerViewAdapter(List<Recipe> data) {
        // Copies the given items into a list of its own; data must not be null.
        mDataArray = new ArrayList<>();
        mDataArray.addAll(data);
    }

    @Override
    public int getItemCount() {
        return mDataArray == null ? 0 : mDataArray.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        String text = null;
        // Positions outside the list give null, so no bubble text is shown.
        if (pos < 0 || pos >= mDataArray.size())
            return null;
        //получение первой буквы для подсказки
        String name = mDataArray.get(pos).getName();
        // A null or empty name also leaves the bubble text null.
        if (name != null && name.length() >= 1)
            text = name.substring(0, 1);
        return text;
    }

    /**
     * The title needs a non-empty name, because substring(0, 1) throws on an empty string. The
     * image address is the work link, then image_url, then the recipe base id, then jpg_url. A
     * vision of 1 means the recipe is liked. Both icons are set in every branch because holders
     * are reused.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //данные
        final Recipe rec = mDataArray.get(position);
        //контекст
        Context context = holder.image.getContext();

        //имя рецепта - название
        String name = rec.getName();
        //лайки
        holder.like.setText(String.valueOf(rec.getLike()));
        //на сколько человек
        holder.people.setText(String.valueOf(rec.getServings()));
        //время
        holder.time.setText(String.format(context.getString(R.string.time_dish), rec.getTime()));
        //первая буква заглавная
        holder.title.setText(name.substring(0,1).toUpperCase() + name.substring(1));
        //загружаем с ссылки картинки для рецепта
        Picasso.with(context).load(new PreferenceUtils(context).getWorkLink() + context.getString(R.string.image_url) + rec.getIdBase() +
                context.getString(R.string.jpg_url))
                .error(R.drawable.nointernet).fit().centerCrop().into(holder.image);
        //имеется ли в избранном
        if (Favorites.isFavorite(rec.getIdBase())) // да - закрашенная
            holder.imageFavorite.setImageResource(R.drawable.star_favorite);
        else // нет - незакрашенная
            holder.imageFavorite.setImageResource(R.drawable.star_disfavorite);
        // поставил лайк
        if (rec.getVision() == 1) // да - закрашенный
            holder.imageLike.setImageResource(R.drawable.like);
        else // нет - незакрашенный
            holder.imageLike.setImageResource(R.drawable.dislike_24dp);
        //клик
        holder.itemView.setOnClickListener(v -> listener.clickView(rec.getIdBase()));
    }

    /**
     * Inflating with false lets RecyclerView attach the view itself, while parent still supplies
     * its layout params.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Внедрение слушателя
     * @param listener Слушатель
     */
    public void setListener(AdapterListener listener) {
        // The click handler reads listener when the click happens, so it must be set before the
        // first item is tapped.
        this.listener = listener;
    }

    /**
     * View Holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // ссылка на название
        @BindView(R.id.dish_title)
        TextView title;
        // ссылка на время
        @BindView(R.id.dish_time)
        TextView time;
        // ссылка на лайк
        @BindView(R.id.dish_like)
        TextView like;
        // ссылка на на сколько человек
        @BindView(R.id.dish_people)
        TextView people;
        // ссылка на картинку
        @BindView(R.id.dish_image)
        ImageView image;
        // ссылка на картинку лайка
        @BindView(R.id.dish_image_like)
        ImageView imageLike;
        // ссылка на картинку избранного
        @BindView(R.id.dish_imege_favorite)
        ImageView imageFavorite;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from v; every bound id must exist in the item layout.
            ButterKnife.bind(this, v);
        }
    }
}
