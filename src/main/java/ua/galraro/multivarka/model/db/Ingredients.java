/*
 * ActiveAndroid model for the ingredients table: names in Russian, Ukrainian and English plus
 * protein, fats, carbohydrates, calories and a category number. Lookups either load all rows or
 * search by name in the column of the current language, and getName picks the matching
 * translation. IngredientsToRecipe links rows of this table to recipes through their _id.
 */
package ua.galraro.multivarka.model.db;

import android.provider.BaseColumns;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.multivarka.untils.Language;

/**
 * The _id primary key is the value that ingredients_id in ingredients_to_recipe refers to, as the
 * joins there and in Recipe show.
 */
@Table(id = BaseColumns._ID, name = Ingredients.TABLE)
public class Ingredients extends Model {

    public static final String TABLE = "ingredients";

    @Column(name = "ingredient_name_ru")
    String nameRu;
    @Column(name = "ingredient_name_uk")
    String nameUk;
    @Column(name = "ingredient_name_en")
    String nameEn;
    /**
     * Nutrition values are int, so fractional amounts cannot be stored in these columns.
     */
    @Column(name = "protein")
    int protein;
    @Column(name = "fats")
    int fats;
    @Column(name = "category")
    int category;
    @Column(name = "carbohydrates")
    int carbohydrates;
    @Column(name = "calories")
    int calories;

    /**
     * ActiveAndroid needs this constructor to build rows from query results.
     */
    public Ingredients() {
        super();
    }

    public Ingredients(String nameRu, String nameUk, String nameEn, int protein, int fats, int category, int carbohydrates, int calories) {
        super();
        this.nameRu = nameRu;
        this.nameUk = nameUk;
        this.nameEn = nameEn;
        this.protein = protein;
        this.fats = fats;
        this.category = category;
        this.carbohydrates = carbohydrates;
        this.calories = calories;
    }

    /**
     * Unordered full read of the table.
     */
    public static List<Ingredients> all() {
        return new Select()
                .from(Ingredients.class)
                .execute();
    }

    public static List<Ingredients> findByName(String name) {

        // The language code is joined into the column name, e.g. uk gives ingredient_name_uk, so
        // it must be ru, uk or en for the column to exist; unlike getName there is no English
        // fallback. The search text is wrapped in %, so "lk" matches "milk", and an empty string
        // matches every non-null name. Results are sorted ascending by that same column.
        return new Select()
                .from(Ingredients.class)
                .where("ingredient_name_" + Language.getLeng() + " LIKE ?", "%" + name + "%")
                .orderBy("ingredient_name_" + Language.getLeng() + " ASC")
                .execute();
    }

    public int getCalories() {
        return calories;
    }

    public int getCarbohydrates() {
        return carbohydrates;
    }

    public int getCategory() {
        return category;
    }

    public int getFats() {
        return fats;
    }

    public String getName() {

        String name;
        // Code ru or uk picks that column; any other code returns the English name.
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

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCarbohydrates(int carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFats(int fats) {
        this.fats = fats;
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

    @Override
    public String toString() {
        return "Ingredients{" +
                "nameRu='" + nameRu + '\'' +
                ", nameUk='" + nameUk + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", protein=" + protein +
                ", category=" + category +
                ", fats=" + fats +
                ", carbohydrates=" + carbohydrates +
                ", calories=" + calories +
                '}';
    }
}
