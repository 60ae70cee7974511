/*
 * Untitled dialog with three choices about rating the app, each stored through
 * PreferenceUtils.setRememberReting before the dialog closes. The first choice stores 0 and then
 * opens DialogRating. The second stores a day number three days ahead. The third only stores 0.
 */
package ua.galraro.multivarka.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class DialogRemindRating extends Dialog {

    private Context context;

    private PreferenceUtils preferences;

    public DialogRemindRating(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remind);
        ButterKnife.bind(this);
        // PreferenceUtils is built here from the passed context rather than injected.
        preferences = new PreferenceUtils(context);
        this.context = context;


    }

    @OnClick({R.id.chose1, R.id.chose2, R.id.chose3})
    void click(View v) {
        switch (v.getId()) {
            case R.id.chose1:
                // The rating dialog is created from the saved context before this dialog is
                // dismissed, and it is shown after this one closes.
                DialogRating dialogRating = new DialogRating(context);
                preferences.setRememberReting(0);
                dismiss();
                dialogRating.show();
                break;
            case R.id.chose2:
                // remind again three days from today (value counted in days)
                int now = (int) (Calendar.getInstance().getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
                // Example: if today is day 19000 counted from the epoch, 19003 is stored. The
                // count comes from epoch milliseconds, so days roll over at UTC midnight, not
                // local midnight.
                preferences.setRememberReting(now + 3);
                dismiss();
                break;
            case R.id.chose3:
                preferences.setRememberReting(0);
                dismiss();
                break;
        }
    }
}
