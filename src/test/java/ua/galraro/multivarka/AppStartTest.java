/*
 * Checks the first launch. The bundled database file is already in place and the copy flag in
 * preferences is false. MainActivity then shows the app title and a 23-tile category grid whose
 * first tile is Ham.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import ua.galraro.multivarka.ui.MainActivity;

/**
 * The first start copies the bundled database and the launcher shows the category grid.
 */
public class AppStartTest extends AppHarness {

    @Test
    public void firstStartCopiesDatabaseAndShowsTheCategoryGrid() {
        assertTrue(app.getDatabasePath("multivarkaDB.db").exists());
        assertFalse(preferences.getCopyBase());

        MainActivity activity = startMain().get();

        assertEquals(app.getString(R.string.app_title), title(activity));
        // Laying the grid out first makes its rows exist as children, so child 0 is the first
        // tile.
        RecyclerView grid = laidOut(activity.findViewById(R.id.list));
        assertEquals(23, grid.getAdapter().getItemCount());
        TextView first = (TextView) grid.getChildAt(0).findViewById(R.id.category_text);
        assertEquals("Ham", first.getText().toString());
    }
}
