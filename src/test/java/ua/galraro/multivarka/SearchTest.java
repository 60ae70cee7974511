/*
 * Exercises the search item on MainActivity's toolbar. openSearch must run first: it starts the
 * app, waits for all recipes and expands the item, storing the activity and the menu item in
 * fields that every other helper uses. Typing sets the SearchView query without submitting and
 * then idles the main looper so the result lists refresh. shown() reads the fragment in
 * content_main to tell which page a tap or a back press led to. The last test calls the model
 * query methods directly and compares row ids.
 */
package ua.galraro.multivarka;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.MainActivity;
import ua.galraro.multivarka.ui.fragment.CategoryFragment;
import ua.galraro.multivarka.ui.fragment.DishFragment;
import ua.galraro.multivarka.ui.fragment.ProductFragment;
import ua.galraro.multivarka.ui.fragment.SearchFragment;

/**
 * The toolbar's search shows matching ingredients and dishes; an ingredient lists its
 * recipes, a dish opens the recipe.
 */
public class SearchTest extends AppHarness {

    /**
     * Set by openSearch; it stays null until then, so the view helpers fail if called earlier.
     */
    private MainActivity activity;
    private MenuItem search;

    /** Starts the app, waits for the recipes and expands the search item. */
    private void openSearch() {
        activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        search = ((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding the item puts SearchFragment in content_main and the search hint in the title.
        search.expandActionView();
        idle();
    }

    private void type(String text) {
        ((SearchView) search.getActionView()).setQuery(text, false);
        // The query listener's work runs on the main looper, so the lists are read only after
        // idling.
        idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.content_main);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) view(id);
    }

    /**
     * getChildAt counts the attached row views, so the index must be a row that is currently laid
     * out.
     */
    private void tap(int listId, int index) {
        list(listId).getChildAt(index).performClick();
        idle();
    }

    @Test
    public void typedWordShowsIngredientsAndDishesThatOpenTheirPages() {
        openSearch();
        assertTrue(shown() instanceof SearchFragment);
        assertEquals(app.getString(R.string.search_hint), title(activity));

        type("pork");
        // Once text is typed, the result block shows and the typing prompt hides.
        assertEquals(View.VISIBLE, view(R.id.search_all_base).getVisibility());
        assertEquals(View.GONE, view(R.id.text_typing).getVisibility());
        assertEquals(asList("Pork"), texts(view(R.id.list_product_search), R.id.name_recipe));
        // The count of 3 matches the three pork dishes that ProductFragment lists after the tap
        // below.
        assertEquals(asList("3"), texts(view(R.id.list_product_search), R.id.count_recipe));
        assertEquals(asList("Baked pork"), texts(view(R.id.list_dish_search), R.id.dish_title));

        tap(R.id.list_product_search, 0);
        assertTrue(shown() instanceof ProductFragment);
        assertEquals("Pork", title(activity));
        assertEquals(asList("Baked pork", "Boiled ham", "Buckwheat with meat"), texts(view(R.id.list), R.id.dish_title));
        // Index 2 is the third dish, "Buckwheat with meat".
        tap(R.id.list, 2);
        assertTrue(shown() instanceof DishFragment);
        assertEquals("Buckwheat with meat", title(activity));

        // The first back press goes from the dish to the product page, and the second returns to
        // the search with the item still expanded.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(shown() instanceof SearchFragment);
        assertTrue(search.isActionViewExpanded());
        type("ham");
        assertEquals(asList("Boiled ham", "Chicken ham"), texts(view(R.id.list_dish_search), R.id.dish_title));
        tap(R.id.list_dish_search, 1);
        assertTrue(shown() instanceof DishFragment);
        assertEquals("Chicken ham", title(activity));

        // Collapsing the search leaves the category page and restores the app title.
        search.collapseActionView();
        idle();
        assertTrue(shown() instanceof CategoryFragment);
        assertEquals(app.getString(R.string.app_title), title(activity));

        // Back on the search page closes the search as the arrow does; a new search works.
        search.expandActionView();
        idle();
        type("r");
        activity.onBackPressed();
        idle();
        assertFalse(search.isActionViewExpanded());
        assertTrue(shown() instanceof CategoryFragment);
        assertEquals(app.getString(R.string.app_title), title(activity));
        search.expandActionView();
        idle();
        type("apple");
        assertEquals(asList("Apple charlotte"), texts(view(R.id.list_dish_search), R.id.dish_title));
    }

    /** Taps both show-all headers, a frame apart (ButterKnife drops a tap sooner). */
    private void showAll() {
        view(R.id.all_product).performClick();
        idle();
        view(R.id.all_dish).performClick();
        idle();
    }

    @Test
    public void collapsedListsShowFiveAndTwoAndShowAllTogglesBothWays() {
        openSearch();
        // "e" matches more than five ingredients and more than two dishes, so the collapsed lists
        // cut them to 5 and 2. Opened, they hold 15 and 7, and each arrow turns 180 degrees.
        type("e");
        RecyclerView products = list(R.id.list_product_search);
        RecyclerView dishes = list(R.id.list_dish_search);
        View productArrow = view(R.id.all_product_show);
        View dishArrow = view(R.id.all_dish_show);
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals(2, dishes.getAdapter().getItemCount());

        showAll();
        assertEquals(15, products.getAdapter().getItemCount());
        assertEquals(7, dishes.getAdapter().getItemCount());
        assertEquals(180f, productArrow.getRotation(), 0f);
        assertEquals(180f, dishArrow.getRotation(), 0f);

        showAll();
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals(2, dishes.getAdapter().getItemCount());
        assertEquals(0f, productArrow.getRotation(), 0f);
        assertEquals(0f, dishArrow.getRotation(), 0f);

        // New text while both lists are open collapses them again; the next tap opens them.
        showAll();
        // Typing while both lists are open collapses them and turns the arrows back to 0.
        type("a");
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals(2, dishes.getAdapter().getItemCount());
        assertEquals(0f, productArrow.getRotation(), 0f);
        showAll();
        assertTrue(products.getAdapter().getItemCount() > 5);
        assertTrue(dishes.getAdapter().getItemCount() > 2);

        // Text with no match empties both lists.
        type("xyz");
        assertEquals(0, products.getAdapter().getItemCount());
        assertEquals(0, dishes.getAdapter().getItemCount());
    }

    /** The joined queries give each row its own id, not that of a joined table's row. */
    @Test
    public void joinedQueriesKeepEachRowsOwnId() {
        openSearch();
        List<IngredientsToRecipe> links = IngredientsToRecipe.getIngridientForName("pork");
        assertEquals(1, links.size());
        IngredientsToRecipe link = links.get(0);
        // The recipe's ingredient rows for the link's ctg must include a row with the link's own
        // id and ingredient id.
        assertTrue(IngredientsToRecipe.allForRecipeID(link.getRecipe(), link.getCtg()).stream()
                .anyMatch(own -> own.getId().equals(link.getId()) && own.getIngredients().getId().equals(link.getIngredients().getId())));

        List<Recipe> found = new ArrayList<>(IngredientsToRecipe.getRecipeForIngredientId(link.getIngredients().getId()));
        found.addAll(Recipe.getRecipeForIngridient("pork"));
        for (Category category : Category.all()) {
            found.addAll(Recipe.allByCategory(category.getIdCategory()));
        }
        // Three recipes come from the ingredient id and three from the name "pork". Fourteen come
        // from the categories, the same number as the RecipeToCategory rows stored by the
        // download.
        assertEquals(3 + 3 + 14, found.size());
        for (Recipe recipe : found) {
            // Each recipe's id must equal the id of the row found by its idBase. A query that took
            // a joined table's id would fail here.
            assertEquals(Recipe.getResipeForID(recipe.getIdBase()).getId(), recipe.getId());
        }
    }
}
