/*
 * Shows a list of Developers entries as fixed-height cards. Each card gets the entry's name, an
 * image loaded by Picasso from getAppImages, and top and bottom stripes in the entry's color.
 * Tapping a card opens getAppLink through an ACTION_VIEW intent. The px value given to the
 * constructor is handed to every VHItem, which sets the card height to px / 4 and the text size to
 * px / 40 pixels. Items arrive only through setmDataset, which appends to the held list and
 * redraws it.
 */
package ua.galraro.multivarka.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Developers;

/**
 * Адаптер для списка проектов
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.VHItem> {

    //список проектов
    private List<Developers> mDataset;
    // для размеров итемов
    private int px;

    /**
     * Конструктор
     */
    public ProjectAdapter(int px) {
        // Starts empty, so getItemCount returns 0 until setmDataset is called.
        mDataset = new ArrayList<>();
        this.px = px;
    }

    /**
     * Перевод единиц пикселей в SП.
     * @param context Контекст
     * @param pixels Пиксели
     * @return SП
     */
    private static float pixelsToSp(Context context, float pixels) {
        // Dividing by scaledDensity turns a pixel size into sp, so that setTextSize, which reads
        // its argument as sp, draws text of the given pixel size; with scaledDensity 3, 27 pixels
        // becomes 9 sp.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return pixels / scaledDensity;
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(final ProjectAdapter.VHItem holder, int position) {
        final Developers data = mDataset.get(position);
        // имя проекта
        holder.name.setText(data.getName());
        // картинка проекта
        Picasso.with(holder.image.getContext()).load(data.getAppImages())
                .error(R.drawable.nointernet).into(holder.image);
        // цвет полос сверху и снизу
        holder.top.setBackgroundColor(Color.parseColor(data.getColor()));
        // Color.parseColor throws IllegalArgumentException if getColor is not a color string it
        // can parse, which would stop the bind.
        holder.bottom.setBackgroundColor(Color.parseColor(data.getColor()));
        // клик
        holder.itemView.setOnClickListener(v -> {
            //передаем интент чтобы перейти в апку
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getAppLink()));
            holder.image.getContext().startActivity(browserIntent);
        });
    }

    @Override
    public ProjectAdapter.VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project, parent, false);
        return new VHItem(v, px);
    }

    /**
     * Обновление списка проектов
     * @param mDataset Данные
     */
    public void setmDataset(List<Developers> mDataset) {
        // Appends rather than replacing, so a second call with the same list shows each project
        // twice.
        this.mDataset.addAll(mDataset);
        notifyDataSetChanged();
    }

    /**
     * Виев холдер из итема
     */
    static class VHItem extends RecyclerView.ViewHolder {

        // текст имя проекта
        TextView name;
        // картинка с проектом
        ImageView image;
        // полоса сверху
        RelativeLayout top;
        // полоса снизу
        RelativeLayout bottom;

        /**
         * Конструктор
         */
        VHItem(View v, int px) {
            super(v);
            name = ButterKnife.findById(v, R.id.project_text);
            image = ButterKnife.findById(v, R.id.project_image);
            top = ButterKnife.findById(v, R.id.project_top);
            bottom = ButterKnife.findById(v, R.id.project_bottom);
            // высота итема
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)
                    v.getLayoutParams();
            // Integer division: with px 1080 the card is 270 pixels high and the text, from px /
            // 40, is 27 pixels. The cast above only succeeds when the RecyclerView's layout
            // manager is a GridLayoutManager, since inflating with the parent supplies its layout
            // params.
            params.height = px / 4;
            v.setLayoutParams(params);
            // размер текста пропорционально итему
            name.setTextSize(pixelsToSp(v.getContext(), px/40));
        }
    }
}
