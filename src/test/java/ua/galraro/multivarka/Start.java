package ua.galraro.multivarka;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.MainActivity;

/**
 * The README's start command (not a test: surefire's patterns leave it out of `mvn test`): starts
 * the app with the stub server, lets the recipe download finish and prints the first screen, the
 * toolbar title and the category grid, with the recipes each category then lists.
 */
public class Start extends AppHarness {

    @Test
    public void start() {
        MainActivity activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        System.out.println(title(activity));
        RecyclerView grid = laidOut(activity.findViewById(R.id.list));
        List<Category> categories = Category.all();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = (TextView) grid.getChildAt(i).findViewById(R.id.category_text);
            StringBuilder line = new StringBuilder(String.format("%2d. %s", i + 1, name.getText()));
            for (Recipe recipe : Recipe.allByCategory(categories.get(i).getIdCategory())) {
                line.append(line.indexOf(":") < 0 ? ": " : ", ").append(recipe.getName());
            }
            System.out.println(line);
        }
    }
}
