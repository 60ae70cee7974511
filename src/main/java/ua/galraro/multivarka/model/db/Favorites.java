/*
 * ActiveAndroid model for locally stored favourite recipes keyed by f_id, with an f_status flag
 * and a sync flag per row. all() and isFavorite count only f_status 1 as a favourite, allSync
 * picks rows whose sync is 0, and getFavorite fetches a row whatever its status.
 */
package ua.galraro.multivarka.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(id = "f_id", name = Favorites.TABLE)
public class Favorites extends Model {

    // Название таблицы
    public static final String TABLE = "favorites";

    @Column(name = "recipe_id")
    int recipeId;

    @Column(name = "f_status")
    int status;

    @Column(name = "sync")
    int sync;

    public Favorites() {
        super();
    }

    public Favorites(int recipeId, int status,int sync) {
        this.recipeId = recipeId;
        this.status = status;
        this.sync = sync;
    }
    public static List<Favorites> all() {
        return new Select()
                .from(Favorites.class)
                .where("f_status = ?",1)
                .execute();
    }

    /**
     * Returns rows with sync 0 regardless of f_status, so rows with f_status 0 are included too.
     */
    public static List<Favorites> allSync() {
        return new Select()
                .from(Favorites.class)
                .where("sync = ?",0)
                .execute();
    }

    public static void deleteAll() {
        new Delete().from(Favorites.class).execute();
    }

    /**
     * Returns the first row with this recipe id, or null when none exists; f_status is not checked
     * here.
     */
    public static Favorites getFavorite(int recipeId){
        return new Select()
                .from(Favorites.class)
                .where("recipe_id = ?",recipeId)
                .executeSingle();
    }

    public static boolean isFavorite(int recipeId){
        // A row with this recipe id but f_status other than 1, for example 0, makes this return
        // false.
        Favorites f = new Select()
                .from(Favorites.class)
                .where("recipe_id = ?",recipeId)
                .and("f_status = ?",1)
                .executeSingle();


        return (f != null);
    }

    public int getRecipeId() {
        return recipeId;
    }

    public int getStatus() {
        return status;
    }

    public int getSync() {
        return sync;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
