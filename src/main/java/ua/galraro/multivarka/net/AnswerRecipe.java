/*
 * Holds the response of the recipe sync call. Gson fills the recipe, its steps, its ingredient
 * links and its category links from four separately named JSON arrays. Each getter hands back the
 * parsed list as is.
 */
package ua.galraro.multivarka.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.model.db.RecipeToCategory;
import ua.galraro.multivarka.model.db.Steps;

public class AnswerRecipe {
    /**
     * Unlike the other answer classes, success is a boolean here, so the server must send
     * true/false rather than a number for Gson to read it.
     */
    boolean success;
    @SerializedName("recipe_to_category")
    List<RecipeToCategory> recipeToCategories;
    @SerializedName("ingredients_to_recipe")
    List<IngredientsToRecipe> ingredientsToRecipe;
    @SerializedName("recipe")
    List<Recipe> recipe;
    @SerializedName("steps_to_recipe")
    List<Steps> stepses;

    public boolean isSuccess() {
        return success;
    }

    public List<IngredientsToRecipe> getIngredientsToRecipe() {
        return ingredientsToRecipe;
    }

    /**
     * Exposes only the first element of the recipe array; a present but empty array yields null,
     * so callers must check the result before use.
     */
    public Recipe getRecipe() {
        if (recipe.size() == 0) return null;
        return recipe.get(0);
    }

    public List<RecipeToCategory> getRecipeToCategories() {
        return recipeToCategories;
    }

    public List<Steps> getStepses() {
        return stepses;
    }
}
