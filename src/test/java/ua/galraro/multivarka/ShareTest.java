/*
 * Checks sharing a recipe. The test opens recipe 7 through the "tag" extra, fires the toolbar's
 * share action, then builds ShareActivity from the intent MainActivity started and reads the
 * chooser it starts. It then opens another recipe from the search and returns, to check that share
 * still takes the shown recipe's id and name.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.MainActivity;
import ua.galraro.multivarka.ui.ShareActivity;

/**
 * The share item of a recipe opens ShareActivity, which offers the recipe to the share
 * sheet and closes.
 */
public class ShareTest extends AppHarness {

    @Test
    public void shareItemSendsTheRecipeNameAndLinkToTheChooser() {
        startMain();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        // The "tag" extra opens the recipe with that idBase directly, here recipe 7.
        Intent tag = new Intent(app, MainActivity.class).putExtra("tag", 7);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tag).setup().get();
        idle();
        // Clears the intents from startup, so the next one read is the share intent.
        shadowOf(activity).clearNextStartedActivities();

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());

        // ShareActivity is built from the exact intent MainActivity started, so it gets the same
        // extras.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Apple charlotte", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the recipe name, a newline, and the recipe's image link.
        assertEquals("Apple charlotte\nhttp://recipes.example/api/images/recipe/7.jpg",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // ShareActivity finishes as soon as it has started the chooser.
        assertTrue(share.isFinishing());

        // Back on this recipe after another one opened from the search, Share sends this one.
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        idle();
        ((SearchView) search.getActionView()).setQuery("salmon", false);
        idle();
        ((RecyclerView) activity.findViewById(R.id.list_dish_search)).getChildAt(0).performClick();
        idle();
        search.collapseActionView();
        idle();
        assertEquals("Apple charlotte", title(activity));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share, 0);
        started = shadowOf(activity).getNextStartedActivity();
        // The extras must still name recipe 7, not the salmon recipe opened in between.
        assertEquals(7, started.getIntExtra("id", 0));
        assertEquals("Apple charlotte", started.getStringExtra("name"));
    }
}
