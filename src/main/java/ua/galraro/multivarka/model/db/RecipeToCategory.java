/*
 * An ActiveAndroid row pairing one recipe id with one category id, with plain accessors. Queries
 * must use the column names recipe_id and category_id, not the field names.
 */
package ua.galraro.multivarka.model.db;

import android.provider.BaseColumns;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Links a recipe (by its server id, Recipe.idBase) to a category (by its cr_id).
 */
@Table(id = BaseColumns._ID, name = RecipeToCategory.TABLE)
public class RecipeToCategory extends Model {

    public static final String TABLE = "recipe_to_category";

    @Column(name = "recipe_id")
    int recipeId;
    @Column(name = "category_id")
    int categoriId;

    public RecipeToCategory() {
        super();
    }

    public int getCategoriId() {
        return categoriId;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setCategoriId(int categoriId) {
        this.categoriId = categoriId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }
}
