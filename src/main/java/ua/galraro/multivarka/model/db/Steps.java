/*
 * An ActiveAndroid model of the steps table, with three language texts, an image and a time per
 * step. getStepsForRecipeId loads one recipe's steps, and getName picks the text for the current
 * language code from Language.getLeng(). The rest are plain accessors over the columns.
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
 * One cooking step. idRecipe holds Recipe.idBase; time is in minutes, 0 meaning no timer, and an
 * empty image means the step has none.
 */
@Table(id = BaseColumns._ID, name = Steps.TABLE)
public class Steps extends Model {

    public static final String TABLE = "steps";

    @Column(name = "id_base")
    int idBase;
    @Column(name = "recipe_id")
    int idRecipe;
    /**
     * The step texts live in description_* columns even though the fields are named name*.
     */
    @Column(name = "description_ru")
    String nameRu;
    @Column(name = "description_uk")
    String nameUk;
    @Column(name = "description_en")
    String nameEn;
    @Column(name = "image")
    String image;
    @Column(name = "time")
    int time;

    public Steps() {
        super();
    }

    /**
     * The steps of one recipe in the server's order.
     */
    public static List<Steps> getStepsForRecipeId(int recipeId) {
        // The recipe id is bound as a query parameter. Sorting by id_base, not the local _ID,
        // keeps the server's step order whatever order the rows were saved in.
        return new Select()
                .from(Steps.class)
                .where("recipe_id = ?", recipeId)
                .orderBy("id_base ASC")
                .execute();
    }

    public int getIdBase() {
        return idBase;
    }

    public int getIdRecipe() {
        return idRecipe;
    }

    public String getImage() {
        return image;
    }

    /**
     * The codes "ru" and "uk" pick those texts. Any other code falls back to English.
     */
    public String getName() {

        String name;
        // A switch on a String throws NullPointerException if the code is null. Example: "uk"
        // returns nameUk, and "de" returns nameEn.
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

    public int getTime() {
        return time;
    }

    public void setIdBase(int idBase) {
        this.idBase = idBase;
    }

    public void setIdRecipe(int idRecipe) {
        this.idRecipe = idRecipe;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setTime(int time) {
        this.time = time;
    }
}
