/*
 * Drives the developers screen of MainActivity through its toolbar menu and checks the names in
 * the contact, project and game grids against stored data and preferences. Tapping a tile is
 * expected to start a view intent whose data string is the tile's link. Setting the server links
 * to "0" and reopening the screen drops their tiles.
 */
package ua.galraro.multivarka.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.List;

import org.junit.Test;

import ua.galraro.multivarka.AppHarness;
import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Developers;

/**
 * The developers screen shows the contact links, the stored projects and games, and a tile
 * opens its link.
 */
public class AboutFragmentTest extends AppHarness {

    private MainActivity activity;

    private RecyclerView grid(int id) {
        return laidOut(activity.findViewById(id));
    }

    private List<String> names(int id) {
        return texts(grid(id), R.id.project_text);
    }

    private void openDevelopers() {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.developers, 0);
        idle();
    }

    /** Taps the grid's tile and returns the link it opens. */
    private String open(int id, int tile) {
        // Drains the intents started earlier, so the one read after the click is the one this tile
        // started.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        grid(id).getChildAt(tile).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void developersShowContactsProjectsAndGamesWhoseTilesOpenTheirLinks() {
        activity = startMain().get();
        // The grids are filled from the stored developers and the site preference, so the test
        // waits for both before it opens the screen.
        waitFor(() -> Developers.all(2).size() == 2 && preferences.getSite().equals("http://recipes.example/"));
        openDevelopers();

        assertEquals(app.getString(R.string.developers), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("[Facebook, VK, Site, VK, Facebook, Site, YouTube]", names(R.id.list_contact).toString());
        assertEquals("[Bread maker recipes, Steamer recipes, Calorie counter]", names(R.id.list_project).toString());
        assertEquals("[Kitchen puzzle, Chef runner]", names(R.id.list_games).toString());
        assertEquals(app.getString(R.string.LINK_FB), open(R.id.list_contact, 0));
        // Index 3 is the second "VK" in the contact list above, and index 1 in the project grid is
        // "Steamer recipes".
        assertEquals("http://vk.example/multicooker", open(R.id.list_contact, 3));
        assertEquals("market://details?id=example.steamer", open(R.id.list_project, 1));
        assertEquals("market://details?id=example.runner", open(R.id.list_games, 1));

        // A server link of "0" is left out.
        preferences.setGroupVk("0");
        preferences.setGroupFb("0");
        // Reopening rebuilds the grid from the changed preferences: the second VK and Facebook
        // tiles go, and seven names become five.
        openDevelopers();
        assertEquals("[Facebook, VK, Site, Site, YouTube]", names(R.id.list_contact).toString());
    }
}
