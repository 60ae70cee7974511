/*
 * ActiveAndroid model for the link table between recipes and ingredients. Each row ties a recipe,
 * identified by its id_base value stored in recipe_id, to an Ingredients row whose _id is stored
 * in ingredients_id, with the amount written in three languages, a gram weight and a ctg number.
 * Static queries read links for one recipe, find link rows by ingredient name, or go the other way
 * from an ingredient id to the recipes that use it.
 */
package ua.galraro.multivarka.model.db;

import android.provider.BaseColumns;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.multivarka.untils.Language;

@Table(id = BaseColumns._ID, name = IngredientsToRecipe.TABLE)
public class IngredientsToRecipe extends Model {

    public static final String TABLE = "ingredients_to_recipe";

    /**
     * Holds Recipe.idBase, not the recipe's _id; the joins here and in Recipe match recipe_id
     * against r.id_base.
     */
    @Column(name = "recipe_id")
    int recipeBase;
    /**
     * ActiveAndroid writes the referenced row's id into ingredients_id and turns it back into an
     * Ingredients object when this row is loaded.
     */
    @Column(name = "ingredients_id")
    Ingredients ingredients;
    @Column(name = "amount_ru")
    String amountRu;
    @Column(name = "amount_uk")
    String amountUk;
    @Column(name = "amount_en")
    String amountEn;
    @Column(name = "gram")
    int gram;

    @Column(name = "ctg")
    int ctg;

    public IngredientsToRecipe() {
        super();
    }

    public IngredientsToRecipe(int recipeBase, Ingredients ingredients, String amountRu, String amountUk, String amountEn, int gram, int ctg) {
        super();
        this.recipeBase = recipeBase;
        this.ingredients = ingredients;
        this.amountRu = amountRu;
        this.amountUk = amountUk;
        this.amountEn = amountEn;
        this.gram = gram;
        this.ctg = ctg;
    }

    public static List<IngredientsToRecipe> all() {
        return new Select()
                .from(IngredientsToRecipe.class)
                .execute();
    }

    /**
     * Both filters must match, so one recipe's links are split by ctg; a ctg with no rows gives an
     * empty list.
     */
    public static List<IngredientsToRecipe> allForRecipeID(int recipeID, int ctg) {
        return new Select()
                .from(IngredientsToRecipe.class)
                .where("recipe_id = ?", recipeID)
                .and("ctg = ?", ctg)
                .execute();
    }

    public static List<IngredientsToRecipe> getIngridientForName(String name) {
        // Joins each link to its ingredient, keeps ingredients whose name in the current language
        // contains the text, and groups by ingredients_id so each matching ingredient appears
        // once, represented by one of its link rows; SQLite does not define which one.
        return new Select("r.*")
                .from(IngredientsToRecipe.class)
                .as("r")
                .innerJoin(Ingredients.class)
                .as("i")
                .on("r.ingredients_id = i._id")
                .where("i.ingredient_name_" + Language.getLeng() + " LIKE ?", "%" + name + "%")
                .groupBy("r.ingredients_id")
                .execute();
    }

    public static List<Recipe> getRecipeForIngredientId(long ingredientId) {

        // Returns a Recipe row for every link row with this ingredient id and applies no grouping,
        // so a recipe listing the ingredient twice comes back twice.
        return new Select("r.*")
                .from(Recipe.class)
                .as("r")
                .innerJoin(IngredientsToRecipe.class)
                .as("i").on("r.id_base = i.recipe_id")
                .where("i.ingredients_id = ?", ingredientId)
                .execute();
    }

    public String getAmount() {

        // Same language choice as the name getters: ru and uk use their own column, any other code
        // the English one.
        String name;
        switch (Language.getLeng()) {
            case "ru":
                name = amountRu;
                break;
            case "uk":
                name = amountUk;
                break;
            default:
                name = amountEn;
                break;
        }

        return name;
    }

    public String getAmountEn() {
        return amountEn;
    }

    public String getAmountRu() {
        return amountRu;
    }

    public String getAmountUk() {
        return amountUk;
    }

    public int getCtg() {
        return ctg;
    }

    public int getGram() {
        return gram;
    }

    public Ingredients getIngredients() {
        return ingredients;
    }

    public int getRecipe() {
        return recipeBase;
    }

    public void setAmountEn(String amountEn) {
        this.amountEn = amountEn;
    }

    public void setAmountRu(String amountRu) {
        this.amountRu = amountRu;
    }

    public void setAmountUk(String amountUk) {
        this.amountUk = amountUk;
    }

    public void setCtg(int ctg) {
        this.ctg = ctg;
    }

    public void setGram(int gram) {
        this.gram = gram;
    }

    public void setIngredients(Ingredients ingredients) {
        this.ingredients = ingredients;
    }

    public void setRecipe(int recipeBase) {
        this.recipeBase = recipeBase;
    }

    @Override
    public String toString() {
        return "IngredientsToRecipe{" +
                "recipe=" + recipeBase +
                ", ingredients=" + ingredients +
                ", amountRu='" + amountRu + '\'' +
                ", amountUk='" + amountUk + '\'' +
                ", amountEn='" + amountEn + '\'' +
                ", gram=" + gram +
                ", ctg=" + ctg +
                '}';
    }
}
