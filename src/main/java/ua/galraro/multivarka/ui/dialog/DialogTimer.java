/*
 * Countdown dialog for a recipe. Three NumberPickers are preset from a minute count, and the start
 * button toggles a CountDownTimer that rewrites the pickers every second. When the countdown
 * finishes, a notification is posted that opens MainActivity with the recipe id. The stop flag and
 * the button label move together: stop true means idle and the label reads start. The pickers
 * serve as both input and display, so a new start counts down from whatever they currently show.
 */
package ua.galraro.multivarka.ui.dialog;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Random;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.ui.MainActivity;

public class DialogTimer extends Dialog {

    @BindView(R.id.hours)
    NumberPicker pickerHours;
    @BindView(R.id.minute)
    NumberPicker pickerMinute;
    @BindView(R.id.seconds)
    NumberPicker pickerSeconds;
    @BindView(R.id.start)
    Button button;
    /**
     * True while idle. start() flips it after each press.
     */
    private boolean stop = true;

    /**
     * Recipe id passed into the notification intent under the extra named tag.
     */
    private int idRecipe;

    private CountDownTimer countDownTimer;
    private Context mContext;

    public DialogTimer(Context context, int idRecipe, int minute) {
        super(context);
        this.idRecipe = idRecipe;
        // Splits the given minutes into picker values, e.g. 95 gives h 1 and m 35.
        int m = minute % 60;
        int h = minute / 60;
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timer);
        ButterKnife.bind(this);
        // Clears the dialog's default window background, so only what the layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickerHours.setMaxValue(23);
        pickerHours.setMinValue(0);
        pickerMinute.setMaxValue(59);
        pickerMinute.setMinValue(0);
        pickerSeconds.setMaxValue(59);
        pickerSeconds.setMinValue(0);
        pickerHours.setValue(h);
        pickerMinute.setValue(m);
        pickerSeconds.setValue(0);


    }

    /**
     * Builds a notification that plays the default ringtone and clears itself when tapped, and
     * whose tap opens MainActivity.
     */
    private void setNotification(int idNotify) {
        Bitmap largeImage = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.titl);
        Notification.Builder builder = new Notification.Builder(mContext)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(mContext.getString(R.string.notification_text))
                .setSmallIcon(R.drawable.notific_logo)
                .setLargeIcon(largeImage)
                .setSound(RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                .setAutoCancel(true);

        Random r = new Random();
        // One random id is used as the notification id, the PendingIntent request code and the
        // NOTIFICATION_ID extra, so each finished timer gets its own notification.
        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent that happens to match.
        int id = r.nextInt();
        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // MainActivity starts in a new task, and any existing task for it is cleared first.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtra("NOTIFICATION_ID", id);
        resultIntent.putExtra("tag", idNotify);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(mContext, id, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // getNotification() is the older name for Notification.Builder.build().
        notificationManager.notify(id, builder.getNotification());

    }

    private void startTimer() {
        // Converts the picker values to milliseconds, e.g. 1 h 2 min 3 s gives 3,723,000 ms; with
        // all pickers at 0 the time is 0.
        long time = pickerSeconds.getValue() * 1000 + pickerMinute.getValue() * 60 * 1000 + pickerHours.getValue() * 60 * 60 * 1000;
        // Ticks once per second, and each tick writes the remaining time back into the pickers.
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time back into units, e.g. 3,723,000 ms gives 3723 s, which
                // is hours 1, minutes 2 and seconds 3.
                long seconds = millisUntilFinished / 1000;
                int hours = (int) (seconds / 60) / 60;
                int minutes = (int) ((seconds / 60) % 60);
                seconds = seconds % 60;
                pickerHours.setValue(hours);
                pickerMinute.setValue(minutes);
                pickerSeconds.setValue((int) seconds);


            }

            // The final tick can land above zero, so the seconds are set to 0 here. The timer is
            // idle again, so the button reads start.
            public void onFinish() {
                pickerSeconds.setValue(0);
                stop = true;
                button.setText(getContext().getString(R.string.start));
                setNotification(idRecipe);
            }
        };

        countDownTimer.start();

    }

    @OnClick(R.id.start)
    void start() {
        // When idle, this starts counting from the current picker values. When running, it cancels
        // the timer and leaves the pickers at the last tick, so the next press resumes from there.
        if (stop) {
            startTimer();
            button.setText(getContext().getString(R.string.stop));
        } else {
            button.setText(getContext().getString(R.string.start));
            countDownTimer.cancel();
        }
        // The flag flips after both branches, so it matches the label set just above.
        stop = !stop;

    }
}
