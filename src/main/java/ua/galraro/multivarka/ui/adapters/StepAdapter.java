/*
 * Lists the steps of a recipe. Each row shows its position as a step number, the step text, and an
 * optional picture loaded with Picasso from the work link stored in PreferenceUtils plus the image
 * path. Steps with a nonzero time also get a timer icon that opens a DialogTimer for that recipe
 * and time. setDataset replaces the whole list and redraws it.
 */
package ua.galraro.multivarka.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Steps;
import ua.galraro.multivarka.ui.dialog.DialogTimer;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * Адаптер для списка шагов в рецепте
 */
public class StepAdapter extends RecyclerView.Adapter<StepAdapter.VHItem> {

    // данные
    private List<Steps> mDataset;
    // контекст
    private Context mContext;

    /**
     * Конструктор
     * @param mContext Контекст
     */
    public StepAdapter(Context mContext) {
        // This constructor context, not the row's, is used for Picasso, PreferenceUtils and every
        // DialogTimer.
        this.mContext = mContext;
        mDataset = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * The step number comes from the list position, so the first step, at position 0, is labeled 1
     * through the step_count format.
     */
    @Override
    public void onBindViewHolder(final VHItem holder, int position) {
        //данные
        final Steps data = mDataset.get(position);
        //контекст
        final Context context = holder.image.getContext();

        // номер шага
        holder.step.setText(String.format(context.getString(R.string.step_count), position + 1));
        // содержание шага
        holder.text.setText(data.getName());
        //есть ли картинка
        if (!data.getImage().isEmpty()) {
            //картинка есть
            holder.image.setVisibility(View.VISIBLE);
            // ссылка на картинку
            Picasso.with(mContext).load(new PreferenceUtils(mContext).getWorkLink() + mContext.getString(R.string.image_url) + data.getImage())
                    .error(R.drawable.nointernet).fit().centerCrop().into(holder.image);
        } else holder.image.setVisibility(View.GONE); // картинки нет
        // Both branches set visibility because holders are reused: a row that showed a timer may
        // next be bound to a step without one.
        if (data.getTime() == 0) // не нуждается в таймере
            holder.time.setVisibility(View.GONE);
        else { // нуждается в таймере
            holder.time.setVisibility(View.VISIBLE);
            //диалог таймера
            final DialogTimer timer = new DialogTimer(mContext, data.getIdRecipe(), data.getTime());
            // A new DialogTimer is built on each bind, and this click listener replaces any
            // earlier one on the reused view.
            holder.time.setOnClickListener(v -> timer.show());
        }
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_steps, parent, false);
        return new VHItem(v);
    }

    /**
     * Метод задачи данных
     * @param mDataset Данные
     */
    public void setDataset(List<Steps> mDataset) {
        // Clearing first makes this a replacement, so repeated calls never pile up old steps.
        this.mDataset.clear();
        this.mDataset.addAll(mDataset);
        notifyDataSetChanged();
    }

    /**
     * Holder
     */
    static class VHItem extends RecyclerView.ViewHolder {
        //текст шага
        TextView text;
        //номер шага
        TextView step;
        //картинка
        ImageView image;
        //таймер
        ImageView time;

        VHItem(View v) {
            super(v);
            text = ButterKnife.findById(v, R.id.step_text);
            step = ButterKnife.findById(v, R.id.count_step_text);
            image = ButterKnife.findById(v, R.id.step_image);
            time = ButterKnife.findById(v, R.id.step_time);
        }
    }
}
