/*
 * Shows categories in a RecyclerView, each row pairing a drawable from a fixed table with the
 * category name and reporting taps through an AdapterListener. The dataset is copied once in the
 * constructor and not changed afterwards. A pixel size given at construction is passed to each
 * view holder, which derives the image and label heights from it.
 */
package ua.galraro.multivarka.ui.adapters;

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
import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.ui.fragment.AdapterListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VHItem> {
    private List<Category> mDataset = new ArrayList<>();
    private AdapterListener listener;
    private int px = 0;
    /**
     * Row images are chosen by adapter position: row 0 gets the first drawable, row 1 the second,
     * and so on. This order must match the order of categories in the dataset.
     */
    private int[] bLogos = {
            R.drawable.vetch,
            R.drawable.fritur,
            R.drawable.par,
            R.drawable.second,
            R.drawable.vipechka,
            R.drawable.garniru,
            R.drawable.gastronom,
            R.drawable.sup,
            R.drawable.desert,
            R.drawable.detskoe,
            R.drawable.zakuski,
            R.drawable.kashi,
            R.drawable.konservu,
            R.drawable.kopchenie,
            R.drawable.pytishest,
            R.drawable.moloko,
            R.drawable.napitki,
            R.drawable.popkorn,
            R.drawable.salat,
            R.drawable.sousu,
            R.drawable.sur,
            R.drawable.fondu,
            R.drawable.hleb,
    };

    public CategoryAdapter(List<Category> dataset, int px) {
        mDataset.addAll(dataset);
        this.px =px;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public CategoryAdapter.VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new VHItem(v,px);
    }

    @Override
    public void onBindViewHolder(VHItem holder, final int position) {
        // fit scales the drawable to the ImageView's measured size, and centerCrop fills that
        // size, cropping any overflow.
        Picasso.with(holder.image.getContext()).load(bLogos[position]).fit().centerCrop().into(holder.image);
        holder.name.setText(mDataset.get(position).getName());
        // The listener receives the category's id, not the row position.
        holder.itemView.setOnClickListener(v -> listener.clickView(mDataset.get(position).getIdCategory()));
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;
        /**
         * With px = 1000 the image is (int)(1000/2.5) = 400 pixels tall and the name 1000/9 = 111,
         * since integer division drops the remainder. The casts require both views to sit in a
         * RelativeLayout.
         */
        VHItem(View itemView, int px) {
            super(itemView);
            name = ButterKnife.findById(itemView, R.id.category_text);
            image = ButterKnife.findById(itemView, R.id.category_image);
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            imageParams.height = (int)(px/2.5);
            image.setLayoutParams(imageParams);
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
            nameParams.height = px/9;
            name.setLayoutParams(nameParams);
        }
    }
}
