/*
 * Checks the recipe download that MainActivity starts. The download runs asynchronously, so the
 * tests poll with waitFor until rows appear or the stub server has seen a request. Each sync
 * request carries the id of the last recipe held, and the answer gives the next one. Requests are
 * read back from the stub server's URI log.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.model.db.RecipeToCategory;
import ua.galraro.multivarka.model.db.Steps;
import ua.galraro.multivarka.ui.MainActivity;

/**
 * FoodManager downloads the server's recipes one after another at start.
 */
public class RecipeDownloadTest extends AppHarness {

    @Test
    public void firstStartDownloadsEveryRecipeIntoItsCategoryList() {
        MainActivity activity = startMain().get();
        // Polls until the stored recipe count reaches the harness's seed count, because the chain
        // finishes after startMain returns.
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);

        List<Integer> ids = new ArrayList<>();
        for (Recipe r : Recipe.all()) ids.add(r.getIdBase());
        // The jump from 7 to 10 shows that ids come from the server's answers rather than being
        // counted up.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 10), ids);
        assertEquals(40, IngredientsToRecipe.all().size());
        assertEquals(23, new Select().from(Steps.class).execute().size());
        assertEquals(14, new Select().from(RecipeToCategory.class).execute().size());

        // The first category tile lists its three recipes in the recycler view.
        laidOut(activity.findViewById(R.id.list)).getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("Baked pork", "Boiled ham", "Chicken ham"),
                texts(laidOut(activity.findViewById(R.id.my_recycler_view)), R.id.dish_title));
    }

    /**
     * A start with recipes stored asks after the last id; the empty answer after the last recipe
     * ends the chain (a login round trip afterwards leaves time for a wrong further request).
     */
    @Test
    public void startAsksAfterTheLastStoredIdAndStopsOnAnEmptyAnswer() {
        // A stored recipe with idBase 5 makes the chain start after 5. Recipes 1 to 4 are never
        // fetched, which leaves 4 rows in the end.
        new Recipe(5, "", "", "Stored", 0, "1", 0, 0, 0, 0, 0, 0).save();

        DataManager dataManager = ReflectionHelpers.getField(startMain().get(), "dataManager");
        waitFor(() -> askedIds().contains("10"));
        // The login round trip only gives time for any extra request after 10. The exact list
        // below then proves that the chain stopped.
        dataManager.getUserId("cook@example.com");
        waitFor(() -> preferences.getUserId() != -1);

        assertEquals(Arrays.asList("5", "6", "7", "10"), askedIds());
        assertEquals(4, Recipe.all().size());
    }

    private static List<String> askedIds() {
        List<String> ids = new ArrayList<>();
        for (String uri : server.requests()) {
            // Takes everything after the 10-character "recipe_id=" up to the end of the URI, so
            // recipe_id must be the last parameter. For example,
            // "...app_recipe_sync.php?recipe_id=7" gives "7".
            if (uri.contains("app_recipe_sync.php")) ids.add(uri.substring(uri.indexOf("recipe_id=") + 10));
        }
        return ids;
    }
}
