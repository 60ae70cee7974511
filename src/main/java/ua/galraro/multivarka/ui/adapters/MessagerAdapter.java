/*
 * Shows a support conversation where each row pairs the user's message with the admin's answer and
 * a time. The user's display name is fixed at construction; if it is empty, the first bind
 * replaces it with the R.string.user text for all later rows. setDataset uses the given array
 * directly rather than copying it.
 */
package ua.galraro.multivarka.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.AnswerSupportMessge;

public class MessagerAdapter extends RecyclerView.Adapter<MessagerAdapter.VHItem> {
    private String name;
    /**
     * An empty array rather than null, so getItemCount returns 0 before setDataset is called.
     */
    private AnswerSupportMessge.Answer.AnswerList[] mDataset = new AnswerSupportMessge.Answer.AnswerList[0];

    public MessagerAdapter(String name) {
        this.name = name;
    }

    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    @Override
    public MessagerAdapter.VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, final int position) {
        AnswerSupportMessge.Answer.AnswerList item = mDataset[position];
        holder.textUser.setText(item.getRecall());
        // The fallback is stored back into name, so the resource lookup happens only once.
        if (name.isEmpty()) name = holder.itemView.getContext().getString(R.string.user);
        holder.nameUser.setText(name);
        holder.textAdmin.setText(item.getAnswer());
        holder.time.setText(item.getTime());
    }

    /**
     * dataset must not be null, because getItemCount reads its length.
     */
    public void setDataset(AnswerSupportMessge.Answer.AnswerList[] dataset) {
        mDataset = dataset;
        notifyDataSetChanged();
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView nameUser;
        TextView textUser;
        TextView textAdmin;
        TextView time;

        VHItem(View itemView) {
            super(itemView);
            nameUser = ButterKnife.findById(itemView, R.id.message_name_user);
            textUser = ButterKnife.findById(itemView, R.id.message_text_user);
            time = ButterKnife.findById(itemView, R.id.message_time);
            textAdmin = ButterKnife.findById(itemView, R.id.message_text_admin);
        }
    }
}
