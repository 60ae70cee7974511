/*
 * Drives the intro screen through Robolectric. The first test catches the intent that MainActivity
 * starts and builds CustomIntro from that same intent, so it checks both the launch and the
 * paging. Slide text is read from the first child view of the first slide fragment, so every test
 * depends on that layout shape. The language test changes the process-wide default locale and
 * restores it in a finally block.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

import ua.galraro.multivarka.intro.CustomIntro;

/**
 * On first start MainActivity shows the intro once; it has three slides in the device
 * language and Done or Skip closes it.
 */
public class IntroTest extends AppHarness {

    /**
     * Casts the fragment's root view to a ViewGroup and its first child to a TextView. A slide
     * layout with any other first child would fail this cast rather than the assertion.
     */
    private static String firstSlideText(CustomIntro intro) {
        Fragment slide = intro.getSlides().get(0);
        return ((TextView) ((ViewGroup) slide.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void firstStartShowsTheIntroOnceAndDoneClosesIt() {
        Intent started = shadowOf(startMain().get()).getNextStartedActivity();
        assertEquals(CustomIntro.class.getName(), started.getComponent().getClassName());
        // The first start clears the flag, which is why a second MainActivity start, on the next
        // line, launches nothing.
        assertFalse(preferences.getFirstStart());
        assertNull(shadowOf(startMain().get()).getNextStartedActivity());

        CustomIntro intro = Robolectric.buildActivity(CustomIntro.class, started).setup().get();
        idle();
        assertEquals(3, intro.getSlides().size());
        assertEquals("Find recipes for your multicooker by category.", firstSlideText(intro));
        // Two Next clicks move from slide one to slide three, the last of the three, where the
        // Done button is clicked.
        intro.findViewById(R.id.next).performClick();
        intro.findViewById(R.id.next).performClick();
        idle();
        intro.findViewById(R.id.done).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipClosesTheIntro() {
        CustomIntro intro = Robolectric.buildActivity(CustomIntro.class).setup().get();
        idle();
        intro.findViewById(R.id.skip).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void slidesFollowTheDeviceLanguage() {
        // The default locale is shared by all tests, so it is saved here; a failing assertion
        // would otherwise leave later tests in Ukrainian or Russian.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("uk"));
            CustomIntro intro = Robolectric.buildActivity(CustomIntro.class).setup().get();
            assertEquals(3, intro.getSlides().size());
            assertEquals("Знаходьте рецепти для мультиварки за категоріями.", firstSlideText(intro));
            Locale.setDefault(new Locale("ru"));
            intro = Robolectric.buildActivity(CustomIntro.class).setup().get();
            assertEquals("Находите рецепты для мультиварки по категориям.", firstSlideText(intro));
        } finally {
            Locale.setDefault(before);
        }
    }
}
