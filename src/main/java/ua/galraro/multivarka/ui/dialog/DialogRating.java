/*
 * Untitled dialog that asks for a star rating in two steps, with the select flag tracking the
 * step. The confirm text stays disabled until a star value is picked. Pressing it with more than
 * three stars opens the R.string.my_app link and closes the dialog. Three or fewer stars hide the
 * bar, show the rating_bad text and switch to the second step, where pressing confirm again opens
 * an email chooser and closes.
 */
package ua.galraro.multivarka.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import ua.galraro.multivarka.R;

public class DialogRating extends Dialog {
    /**
     * Whole star count taken from the bar; stays 0 until the user picks a value.
     */
    private int ratingValue = 0;
    /**
     * False on the first step. It becomes true after a low rating, and from then on confirm sends
     * feedback by email instead.
     */
    private boolean select = false;

    public DialogRating(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);

        findViewById(R.id.dialog_rating_cansel).setOnClickListener(view -> dismiss());

        TextView textRaiting = (TextView) findViewById(R.id.dialog_rating_text);
        TextView textYes = (TextView) findViewById(R.id.dialog_rating_yes);
        textYes.setEnabled(false);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // A step of 1 together with the int cast below yields whole values, e.g. three stars gives
        // ratingValue 3.
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, b) -> {
            ratingValue = (int) rating;
            // Any rating change enables confirm and switches it to full opacity and black text,
            // marking it active.
            textYes.setAlpha(1);
            textYes.setTextColor(Color.BLACK);
            textYes.setEnabled(true);
        });
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Tints layer 2 of the bar's LayerDrawable, which is the progress layer of the stars,
        // yellow.
        stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        textYes.setOnClickListener(view -> {
            if (select) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                // The subject joins the device model, the app name, the RATE tag and the SDK
                // level, separated by commas.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, Build.MODEL + ", " + getContext().getString(R.string.app_name) + ", " + "RATE" + ", " + Build.VERSION.SDK_INT);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "body of email");
                // If no app can handle the chooser, a toast is shown instead; the dialog is
                // dismissed in both cases.
                try {
                    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            } else {
                // Example: 4 or 5 stars open the app link, while 1 to 3 stars move to the feedback
                // step and leave the dialog open.
                if (ratingValue > 3) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(context.getString(R.string.my_app)));

                    context.startActivity(i);
                    dismiss();
                } else {
                    ratingBar.setVisibility(View.GONE);
                    textRaiting.setText(context.getString(R.string.rating_bad));
                    select = true;
                }
            }
        });
    }
}
