package ua.galraro.multivarka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import ua.galraro.multivarka.ui.MainActivity;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * Base of the tests: Robolectric has created MultiApp (the app's own start); the stub server
 * answers for both servers through the proxy setting of the test JVM, reset to its seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /** Recipes in stubs/stubserver/seed.json. */
    protected static final int SEED_RECIPES = 8;

    protected static StubServer server;

    protected MultiApp app;
    protected PreferenceUtils preferences;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("http.proxyPort"));
        }
        server.reset();
        app = (MultiApp) RuntimeEnvironment.getApplication();
        preferences = new PreferenceUtils(app);
    }

    /**
     * ButterKnife ignores clicks until the main looper has run after the last one, and its flag
     * outlives the test.
     */
    @After
    public void idleMainLooper() {
        idle();
    }

    /** Runs what is posted to the main looper: results of requests, clicks, transactions. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list so that its rows exist as child views. */
    protected static RecyclerView laidOut(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 20000);
        return recycler;
    }

    /** The text of the view textId in each row of a list. */
    protected static List<String> texts(View list, int textId) {
        RecyclerView recycler = (RecyclerView) list;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The toolbar title that the shown page set. */
    protected static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Idles the main looper until the condition holds, while background requests run; fails after
     * ten seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue("condition not met in time", false);
    }

    /**
     * Starts MainActivity as the launcher does.
     */
    protected ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
