/*
 * Checks the rating reminder by storing a remind day in the preferences and starting MainActivity
 * through the harness. remindAndChoose sets up the remind day, answers DialogRemindRating and
 * returns the activity's shadow. The rating test then reads the DialogRating that chose1 opens and
 * the intents started after the Yes button. Stored remind days are compared with today(), so the
 * app and the test must count days in the same unit.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ua.galraro.multivarka.ui.dialog.DialogRating;
import ua.galraro.multivarka.ui.dialog.DialogRemindRating;

/**
 * On the remind day MainActivity asks to rate; the answer sets the next remind day, and the
 * rating dialog leads to the store or, for a low rating, to an email.
 */
public class RatingTest extends AppHarness {

    /**
     * Whole days since the Unix epoch in UTC, found by integer division. For example, 1.5 days'
     * worth of milliseconds gives 1.
     */
    private static int today() {
        return (int) (System.currentTimeMillis() / 86400000);
    }

    /** Starts MainActivity on the remind day and answers the reminder with the given button. */
    private ShadowActivity remindAndChoose(int button) {
        // Clearing the first-start flag keeps the intro from launching, and a remind day of today
        // makes the reminder appear on this start.
        preferences.setFirstStart(false);
        preferences.setRememberReting(today());
        ShadowActivity activity = shadowOf(startMain().get());
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind instanceof DialogRemindRating && remind.isShowing());
        remind.findViewById(button).performClick();
        idle();
        assertFalse(remind.isShowing());
        return activity;
    }

    @Test
    public void reminderStoresTheNextDayOrOpensTheRating() {
        startMain();
        // A first start schedules the reminder getRemember() days ahead of today.
        assertEquals(today() + preferences.getRemember(), preferences.getRememberReting());

        // chose2 postpones the reminder by three days; chose3 stores 0.
        remindAndChoose(R.id.chose2);
        assertEquals(today() + 3, preferences.getRememberReting());
        remindAndChoose(R.id.chose3);
        assertEquals(0, preferences.getRememberReting());
        // The shadow's latest dialog is reset so that the null check sees only dialogs from the
        // next start. It proves that a stored 0 shows no reminder.
        ShadowDialog.reset();
        startMain();
        assertNull(ShadowDialog.getLatestDialog());

        // chose1 also stores 0, and it opens the rating dialog instead of closing the flow.
        remindAndChoose(R.id.chose1);
        assertEquals(0, preferences.getRememberReting());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRating);
    }

    @Test
    public void fourStarsOpenTheStoreAndThreeAnApologyThenAnEmail() {
        ShadowActivity activity = remindAndChoose(R.id.chose1);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        // With four stars, Yes opens a view intent whose data is the app's store address string.
        rating.findViewById(R.id.dialog_rating_yes).performClick();
        Intent store = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app.getString(R.string.my_app), store.getDataString());

        activity = remindAndChoose(R.id.chose1);
        rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(3);
        // With three stars, the first Yes starts nothing and only swaps the text to the apology.
        // The dialog stays open for a second Yes.
        rating.findViewById(R.id.dialog_rating_yes).performClick();
        assertNull(activity.getNextStartedActivity());
        assertEquals(app.getString(R.string.rating_bad),
                ((TextView) rating.findViewById(R.id.dialog_rating_text)).getText().toString());
        rating.findViewById(R.id.dialog_rating_yes).performClick();
        // The second Yes starts a chooser that wraps a message/rfc822 intent, meaning an email,
        // and closes the dialog.
        Intent email = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        assertEquals("message/rfc822", ((Intent) email.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertFalse(rating.isShowing());
    }
}
