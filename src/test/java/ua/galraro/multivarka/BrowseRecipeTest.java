/*
 * Drives the browsing path on MainActivity against the seeded data. A category tile opens a
 * DishListFragment with its recipes and letter index, and a row opens a DishFragment whose three
 * tabs are checked; the recipe names also change with the device language. Each test starts
 * through start and then acts only through taps, touch events and Back. The main looper is idled
 * after each step, so fragment transactions have run before any view is read.
 */
package ua.galraro.multivarka;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;

import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.model.db.RecipeToCategory;
import ua.galraro.multivarka.ui.IngredientView;
import ua.galraro.multivarka.ui.MainActivity;
import ua.galraro.multivarka.ui.adapters.IngredientTabAdapter;
import ua.galraro.multivarka.ui.fragment.CategoryFragment;
import ua.galraro.multivarka.ui.fragment.DishFragment;
import ua.galraro.multivarka.ui.fragment.DishListFragment;

/**
 * Category tile -> recipe list with the alphabet fast scroller -> recipe tabs.
 */
public class BrowseRecipeTest extends AppHarness {

    private MainActivity activity;

    /**
     * Waits until the Recipe table holds the seed count, so that lists built afterwards see every
     * recipe.
     */
    private void start() {
        activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * The fragment in the content container is the page on screen, since the screens opened here
     * replace that container.
     */
    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps the child at index of the RecyclerView found by id. */
    private void tap(int listId, int index) {
        ((RecyclerView) view(listId)).getChildAt(index).performClick();
        // Idling runs the click's posted work and any transaction it starts, so the next screen is
        // in place on return.
        idle();
    }

    @Test
    public void tileOpensTheCategoryListSortedByNameWithItsLetters() {
        start();
        tap(R.id.list, 0);

        assertTrue(shown() instanceof DishListFragment);
        assertEquals(app.getString(R.string.list_recipe), title(activity));
        View list = view(R.id.my_recycler_view);
        assertEquals(asList("Baked pork", "Boiled ham", "Chicken ham"), texts(list, R.id.dish_title));
        assertEquals(asList("120 min", "150 min", "100 min"), texts(list, R.id.dish_time));
        assertEquals(asList("6", "8", "6"), texts(list, R.id.dish_people));
        // The index holds each first letter that occurs, once and in order: B for Baked pork and
        // Boiled ham, C for Chicken ham.
        assertEquals(asList("B", "C"), texts(view(R.id.alphabet), R.id.tv_word));

        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof CategoryFragment);
        // The second tile's category has no recipes, and both the list and its letter index come
        // up empty instead of failing.
        tap(R.id.list, 1);
        assertEquals(0, ((RecyclerView) view(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) view(R.id.alphabet)).getAdapter().getItemCount());
    }

    @Test
    public void letterScrollsToItsFirstRecipeAndTheHandleDragsTheList() {
        start();
        // Six more recipes in category 1 make the list longer than the screen.
        for (int i = 1; i <= 6; i++) {
            // Adds Pie 1 to Pie 6 with ids 101 to 106, each linked to category 1, the first tile.
            new Recipe(100 + i, "", "", "Pie " + i, 10, "2", 0, 0, 0, 0, 0, 0).save();
            RecipeToCategory link = new RecipeToCategory();
            link.setRecipeId(100 + i);
            link.setCategoriId(1);
            link.save();
        }
        tap(R.id.list, 0);
        RecyclerView list = (RecyclerView) view(R.id.my_recycler_view);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // The sorted list is now Baked pork 0, Boiled ham 1, Chicken ham 2 and Pie 1 to 6 at 3 to
        // 8, so B starts at 0, C at 2 and P at 3.
        assertEquals(asList("B", "C", "P"), texts(view(R.id.alphabet), R.id.tv_word));

        // Letters are tapped as C, P, B, so each scroll starts from a different place, and each
        // must bring its first recipe to the top.
        int[] expected = {2, 3, 0};
        int[] letters = {1, 2, 0};
        for (int i = 0; i < letters.length; i++) {
            tap(R.id.alphabet, letters[i]);
            assertEquals(expected[i], manager.findFirstVisibleItemPosition());
        }
        // Child 0, B, was tapped last and so carries the selected color.
        assertEquals(app.getColor(R.color.alphabet_text_selected_color),
                ((TextView) ((RecyclerView) view(R.id.alphabet)).getChildAt(0)).getCurrentTextColor());

        View scroller = view(R.id.fast_scroller);
        TextView bubble = (TextView) view(R.id.fastscroller_bubble);
        float x = view(R.id.fastscroller_handle).getX();
        // A press one pixel left of the handle's x is refused.
        assertFalse(drag(scroller, MotionEvent.ACTION_DOWN, x - 1, 0));
        // A press at half the height moves the list to where the touch lands, not by a drag
        // distance: of rows 0 to 8, row 4 becomes the first visible.
        assertTrue(drag(scroller, MotionEvent.ACTION_DOWN, x, scroller.getHeight() / 2f));
        assertEquals(4, manager.findFirstVisibleItemPosition());
        // At the bottom the bubble shows the letter of the row reached, P, and the last row, 8, is
        // in view.
        drag(scroller, MotionEvent.ACTION_MOVE, x, scroller.getHeight());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("P", bubble.getText().toString());
        assertEquals(8, manager.findLastVisibleItemPosition());
        // Lifting hides the bubble as INVISIBLE, so it keeps its place in the layout.
        drag(scroller, MotionEvent.ACTION_UP, x, scroller.getHeight());
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    /** Sends a touch to the fast scroller; returns whether it took it. */
    private static boolean drag(View scroller, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        boolean taken = scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
        return taken;
    }

    /**
     * The 1000dp-high screen lets every ingredient block and every step row be laid out at once,
     * so children can be read by index.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void rowOpensTheRecipeWithAboutIngredientsAndStepsTabs() {
        start();
        tap(R.id.list, 0);
        tap(R.id.my_recycler_view, 0);

        assertTrue(shown() instanceof DishFragment);
        assertEquals("Baked pork", title(activity));
        // A recipe page shows the share item, while the list pages pass false for it.
        assertTrue(((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.share).isVisible());
        TabLayout tabs = (TabLayout) view(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("About", tabs.getTabAt(0).getText().toString());
        assertEquals("Ingredients", tabs.getTabAt(1).getText().toString());
        assertEquals("Steps", tabs.getTabAt(2).getText().toString());

        assertEquals("Baked pork", text(R.id.about_dish_title));
        assertEquals("Protein 16.00 g, fats 20.00 g, carbohydrates 1.00 g, 250 kcal", text(R.id.about_dish_info));
        assertEquals("120 min", text(R.id.about_dish_time));
        assertEquals("6", text(R.id.about_dish_count_people));

        tabs.getTabAt(1).select();
        idle();
        // Block titles come in this fixed order for the categories that this recipe uses.
        assertEquals(asList("Main", "Vegetables", "Spices"), blockTitles());
        View spices = ((ViewGroup) view(R.id.rela)).getChildAt(2).findViewById(R.id.ingredient_list);
        assertEquals(asList("Salt", "Black pepper"), texts(spices, R.id.ingridient_name));
        assertEquals(asList("1 tsp", "to taste"), texts(spices, R.id.ingridient_count));
        assertEquals(asList("7", "2"), texts(spices, R.id.ingridient_gram));
        // A row that the list uses again for an ingredient with no amount and no weight shows none.
        RecyclerView.Adapter adapter = ((RecyclerView) spices).getAdapter();
        RecyclerView.ViewHolder row = ((RecyclerView) spices).getChildViewHolder(((RecyclerView) spices).getChildAt(0));
        Ingredients salt = IngredientsToRecipe.getIngridientForName("Salt").get(0).getIngredients();
        ((IngredientTabAdapter) adapter).setDataset(asList(new IngredientsToRecipe(1, salt, "", "", "", 0, 3)));
        // Rebinding the very row that shows Salt means any stale text from the earlier bind would
        // show here.
        adapter.bindViewHolder(row, 0);
        assertEquals(asList("", ""), asList(((TextView) row.itemView.findViewById(R.id.ingridient_count)).getText().toString(),
                ((TextView) row.itemView.findViewById(R.id.ingridient_gram)).getText().toString()));

        tabs.getTabAt(2).select();
        idle();
        RecyclerView steps = (RecyclerView) view(R.id.list_steps);
        assertEquals(asList("Step 1", "Step 2", "Step 3"), texts(steps, R.id.count_step_text));
        assertEquals("Stuff the pork with garlic, rub with salt and pepper.", texts(steps, R.id.step_text).get(0));
        // Per step, only step 1 has an image and only step 2 a time, and step 3 has neither; the
        // views left out are GONE, so they take no space.
        int[][] visibility = {{View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}, {View.GONE, View.GONE}};
        for (int i = 0; i < 3; i++) {
            assertEquals(visibility[i][0], steps.getChildAt(i).findViewById(R.id.step_image).getVisibility());
            assertEquals(visibility[i][1], steps.getChildAt(i).findViewById(R.id.step_time).getVisibility());
        }
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each child of the rela container is one IngredientView, in the order the blocks were added.
     */
    private List<String> blockTitles() {
        ViewGroup blocks = (ViewGroup) view(R.id.rela);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            IngredientView block = (IngredientView) blocks.getChildAt(i);
            out.add(((TextView) block.findViewById(R.id.ingredient_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void ingredientBlocksOnlyForUsedCategoriesInArrayOrder() {
        start();
        // Tile 4's first recipe uses only Main, Dough and Decoration, so no empty blocks such as
        // Vegetables appear.
        tap(R.id.list, 4);
        tap(R.id.my_recycler_view, 0);
        assertEquals("Apple charlotte", title(activity));
        assertEquals(asList("Main", "Dough", "Decoration"), blockTitles());
    }

    @Test
    public void namesFollowTheDeviceLanguageRuUkElseEnglish() {
        // The default locale is global to the JVM, so finally restores it and later tests stay in
        // English.
        Locale saved = Locale.getDefault();
        // ru and uk get their own names, and each list is sorted in that language (Бистра before
        // Буженина in uk); any other language, here German, falls back to English.
        String[][] expected = {
                {"ru", "Буженина", "Быстрая ветчина", "Куриная ветчина"},
                {"uk", "Бистра шинка", "Буженина", "Куряча шинка"},
                {"de", "Baked pork", "Boiled ham", "Chicken ham"}};
        try {
            start();
            for (String[] row : expected) {
                Locale.setDefault(new Locale(row[0]));
                tap(R.id.list, 0);
                assertEquals(asList(row[1], row[2], row[3]), texts(view(R.id.my_recycler_view), R.id.dish_title));
                // Back returns to the grid, so the next round taps the same tile.
                activity.onBackPressed();
                idle();
            }
        } finally {
            Locale.setDefault(saved);
        }
    }
}
