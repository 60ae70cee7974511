/*
 * Untitled dialog that lists support answer messages in a vertical RecyclerView, handing the given
 * array and nickname to a MessagerAdapter.
 */
package ua.galraro.multivarka.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.AnswerSupportMessge;
import ua.galraro.multivarka.ui.adapters.MessagerAdapter;

public class DialogMessager extends Dialog {

    @BindView(R.id.list)
    RecyclerView recyclerView;


    public DialogMessager(Context context, AnswerSupportMessge.Answer.AnswerList[] list, String nick) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_maseger);
        // Binding must come after setContentView so that R.id.list can be found in the dialog's
        // layout.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The nickname goes to the adapter's constructor and the answers array goes to setDataset,
        // both before the adapter is attached to the list.
        MessagerAdapter messagerAdapter = new MessagerAdapter(nick);
        messagerAdapter.setDataset(list);
        recyclerView.setAdapter(messagerAdapter);


    }


}
