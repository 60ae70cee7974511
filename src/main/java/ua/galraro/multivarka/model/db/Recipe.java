/*
 * ActiveAndroid model for the recipe table: an id_base number, names in three languages, cooking
 * time, servings text, nutrition values and like and vision counters. Static queries list all
 * recipes, filter by category through RecipeToCategory, search by name, search by ingredient name
 * through IngredientsToRecipe and Ingredients, and fetch one recipe by id_base. getName returns
 * the name for the current language code.
 */
package ua.galraro.multivarka.model.db;

import android.provider.BaseColumns;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.multivarka.untils.Language;

@Table(id = BaseColumns._ID, name = Recipe.TABLE)
public class Recipe extends Model {
    // Название таблицы
    public static final String TABLE = "recipe";

    /**
     * Link tables refer to a recipe by this value, not by _id, so it must match recipe_id in
     * ingredients_to_recipe and in the category link table.
     */
    @Column(name = "id_base")
    int idBase;
    @Column(name = "recipe_name_ru")
    String nameRu;
    @Column(name = "recipe_name_uk")
    String nameUk;
    @Column(name = "recipe_name_en")
    String nameEn;
    @Column(name = "cooking_time")
    int time;
    @Column(name = "servings")
    String servings;
    @Column(name = "protein")
    int protein;
    @Column(name = "fats")
    int fats;
    @Column(name = "carbohydrates")
    int carbohydrates;
    @Column(name = "calories")
    int calories;
    @Column(name = "like")
    int like;
    @Column(name = "vision")
    int vision;

    /**
     * ActiveAndroid needs this constructor to build rows from query results.
     */
    public Recipe() {
        super();
    }

    public Recipe(int idBase, String nameRu, String nameUk, String nameEn, int time, String servings, int protein, int fats, int carbohydrates, int calories, int like, int vision) {
        super();
        this.idBase = idBase;
        this.nameRu = nameRu;
        this.nameUk = nameUk;
        this.nameEn = nameEn;
        this.time = time;
        this.servings = servings;
        this.protein = protein;
        this.fats = fats;
        this.carbohydrates = carbohydrates;
        this.calories = calories;
        this.like = like;
        this.vision = vision;
    }

    public static List<Recipe> all() {
        // Ordered by id_base rather than by name, unlike the other list queries here.
        return new Select()
                .from(Recipe.class)
                .orderBy("id_base ASC")
                .execute();
    }

    public static List<Recipe> allByCategory(long categoryId) {
        // Joins each recipe to its category links on id_base and keeps links for the given
        // category; the recipe table has no category_id column, so the unqualified name refers to
        // the link table. Results are sorted by the name column of the current language, which
        // must be ru, uk or en.
        return new Select("r.*")
                .from(Recipe.class)
                .as("r")
                .innerJoin(RecipeToCategory.class)
                .as("c")
                .on("r.id_base=c.recipe_id")
                .where("category_id = ?", categoryId)
                .orderBy("recipe_name_" + Language.getLeng() + " ASC")
                .execute();
    }

    public static List<Recipe> getRecipeByName(String name) {
        // Name search in the current language column: the text is wrapped in %, so part of a name
        // suffices and an empty string matches every non-null name; the code must be ru, uk or en
        // for the column to exist.
        return new Select()
                .from(Recipe.class)
                .where("recipe_name_" + Language.getLeng() + " LIKE ?", "%" + name + "%")
                .orderBy("recipe_name_" + Language.getLeng() + " ASC")
                .execute();
    }

    public static List<Recipe> getRecipeForIngridient(String name) {

        // Two joins go from recipe to link rows to ingredients, filter by ingredient name, and
        // group by r._id so a recipe matched through several ingredients, for example two kinds of
        // milk, appears once. No ordering is applied.
        return new Select("r.*")
                .from(Recipe.class)
                .as("r")
                .innerJoin(IngredientsToRecipe.class)
                .as("i").on("r.id_base=i.recipe_id")
                .innerJoin(Ingredients.class)
                .as("c").on("i.ingredients_id=c._id")
                .where("c.ingredient_name_" + Language.getLeng() + " LIKE ?", "%" + name + "%")
                .groupBy("r._id")
                .execute();
    }

    public static Recipe getResipeForID(int id) {
        // Looks up by id_base, not by the _id key; returns null when no row matches, and the first
        // match if several rows share the value.
        return new Select()
                .from(Recipe.class)
                .where("id_base = ?", id)
                .executeSingle();
    }

    public int getCalories() {
        return calories;
    }

    public int getCarbohydrates() {
        return carbohydrates;
    }

    public int getFats() {
        return fats;
    }

    public int getIdBase() {
        return idBase;
    }

    public int getLike() {
        return like;
    }

    public String getName() {

        String name;
        // ru and uk choose their own column; any other code gives the English name.
        switch (Language.getLeng()) {
            case "ru":
                name = nameRu;
                break;
            case "uk":
                name = nameUk;
                break;
            default:
                name = nameEn;
                break;
        }

        return name;
    }


    public String getNameEn() {
        return nameEn;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameUk() {
        return nameUk;
    }

    public int getProtein() {
        return protein;
    }

    public String getServings() {
        return servings;
    }

    public int getTime() {
        return time;
    }

    public int getVision() {
        return vision;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCarbohydrates(int carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public void setFats(int fats) {
        this.fats = fats;
    }

    public void setIdBase(int idBase) {
        this.idBase = idBase;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setNameUk(String nameUk) {
        this.nameUk = nameUk;
    }

    public void setProtein(int protein) {
        this.protein = protein;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVision(int vision) {
        this.vision = vision;
    }

    @Override
    public String toString() {
        return "Recipe{" +
                "idBase=" + idBase +
                ", nameRu='" + nameRu + '\'' +
                ", nameUk='" + nameUk + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", time='" + time + '\'' +
                ", servings='" + servings + '\'' +
                ", protein=" + protein +
                ", fats=" + fats +
                ", carbohydrates=" + carbohydrates +
                ", like=" + like +
                ", vision=" + vision +
                '}';
    }
}
