/*
 * Checks banner and interstitial behaviour in MainActivity. The recipe list screen shows a visible
 * but empty banner. Opening a recipe and letting four seconds pass leaves the new screen resumed
 * with no dialog. Turning the ad preference off hides the banner once the list screen comes back.
 */
package ua.galraro.multivarka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ua.galraro.multivarka.AppHarness;
import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Recipe;

/**
 * List screens carry a banner through the ad stand-in and the interstitial timer runs out
 * without showing anything; with ads off the banner is gone.
 */
public class AdsTest extends AppHarness {

    @Test
    public void listScreensLoadBannersAndTheInterstitialTimerRunsOut() {
        MainActivity activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        AdView banner = (AdView) activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        laidOut(activity.findViewById(R.id.list)).getChildAt(0).performClick();
        // Four seconds of main-looper time let the interstitial timer expire; the latest dialog
        // stays null, so nothing was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        banner = (AdView) activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_main).isResumed());
        assertNull(ShadowDialog.getLatestDialog());

        preferences.setAdvVisable(false);
        // The banner goes only after popping back to the list, so the setting takes effect on the
        // returning screen.
        activity.getFragmentManager().popBackStack();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}
