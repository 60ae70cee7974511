/*
 * Checks step timers. The test opens a recipe, selects the Steps tab, clicks a step's timer icon
 * and reads the DialogTimer that appears. Time is advanced on Robolectric's main-looper clock, so
 * an hour-long countdown runs instantly. The displayed time is built from the three NumberPickers.
 * The notification's saved intent is fed back into a new MainActivity to check which recipe it
 * opens.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.NumberPicker;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.MainActivity;
import ua.galraro.multivarka.ui.dialog.DialogTimer;

/**
 * A step's timer icon opens DialogTimer; at zero a notification opens the recipe.
 */
public class StepTimerTest extends AppHarness {

    /**
     * idleFor moves the main looper's clock forward and runs every task due in that span, which is
     * how the countdown ticks.
     */
    private static void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Opens the Steps tab of the shown recipe and clicks the timer icon of the given step. */
    private static DialogTimer openTimer(MainActivity activity, int step) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idle();
        laidOut(activity.findViewById(R.id.list_steps)).getChildAt(step).findViewById(R.id.step_time).performClick();
        idle();
        return (DialogTimer) ShadowDialog.getLatestDialog();
    }

    private static String shown(DialogTimer timer) {
        // Joins hours, minutes and seconds without zero padding. For example, one hour shows as
        // "1:0:0".
        return ((NumberPicker) timer.findViewById(R.id.hours)).getValue() + ":"
                + ((NumberPicker) timer.findViewById(R.id.minute)).getValue() + ":"
                + ((NumberPicker) timer.findViewById(R.id.seconds)).getValue();
    }

    @Test
    public void timerCountsDownAndItsNotificationOpensTheRecipe() {
        MainActivity activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        // The first category, then its first recipe, "Baked pork".
        laidOut(activity.findViewById(R.id.list)).getChildAt(0).performClick();
        idle();
        laidOut(activity.findViewById(R.id.my_recycler_view)).getChildAt(0).performClick();
        idle();

        // Step index 1 lasts 90 minutes, shown as 1:30:0.
        DialogTimer timer = openTimer(activity, 1);
        assertEquals("1:30:0", shown(timer));
        Button button = (Button) timer.findViewById(R.id.start);
        button.performClick();
        assertEquals(app.getString(R.string.stop), button.getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted after 89 minutes. Two more minutes, 91 in all, pass the 90-minute mark
        // and post one notification.
        run(Duration.ofMinutes(89));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        run(Duration.ofMinutes(2));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification carries the recipe's idBase 1 as "tag", and the button is back to
        // Start.
        assertEquals(1, intent.getIntExtra("tag", 0));
        assertEquals(app.getString(R.string.start), button.getText().toString());

        // Starting MainActivity with that intent opens Baked pork again.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals("Baked pork", ((Toolbar) opened.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void timerSplitsHoursAndMinutesAndStopKeepsTheTimeLeft() {
        startMain();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        Intent intent = new Intent(app, MainActivity.class).putExtra("tag", 4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Step 0 of recipe 4 shows 15 minutes.
        assertEquals("0:15:0", shown(openTimer(activity, 0)));

        DialogTimer timer = openTimer(activity, 2);
        // A 60-minute step shows as 1:0:0, carrying the full hour into the hours picker.
        assertEquals("1:0:0", shown(timer));
        Button button = (Button) timer.findViewById(R.id.start);
        button.performClick();
        // Ten seconds run and then Stop leaves 0:59:50 in the pickers.
        run(Duration.ofSeconds(10));
        button.performClick();
        assertEquals(app.getString(R.string.start), button.getText().toString());
        String left = shown(timer);
        assertEquals("0:59:50", left);
        // Five stopped minutes change nothing.
        run(Duration.ofMinutes(5));
        assertEquals(left, shown(timer));

        // Start resumes from the time left: another 10 seconds gives 0:59:40.
        button.performClick();
        run(Duration.ofSeconds(10));
        assertEquals("0:59:40", shown(timer));
    }
}
