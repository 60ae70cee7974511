/*
 * ActiveAndroid model for the category_recipe table, storing a category id and its name in
 * Russian, Ukrainian and English. Rows are loaded with all(), and getName picks the translation
 * from the language code returned by Language.getLeng().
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
 * The table key is the standard _id column, kept separate from the cr_id value held in idCategory.
 */
@Table(id = BaseColumns._ID, name = Category.TABLE)
public class Category extends Model {
    // Название таблицы
    public static final String TABLE = "category_recipe";
    @Column(name = "cr_id")
    int idCategory;
    @Column(name = "category_name_ru")
    String nameRu;
    @Column(name = "category_name_uk")
    String nameUk;
    @Column(name = "category_name_en")
    String nameEn;

    /**
     * ActiveAndroid builds rows through this no-argument constructor when loading query results.
     */
    public Category() {
        super();
    }

    public Category(int idCategory, String nameRu, String nameUk, String nameEn) {
        super();
        this.idCategory = idCategory;
        this.nameRu = nameRu;
        this.nameUk = nameUk;
        this.nameEn = nameEn;
    }

    public static List<Category> all() {
        // Returns every row with no ordering clause, so the order is whatever SQLite yields.
        return new Select()
                .from(Category.class)
                .execute();
    }

    public int getIdCategory() {
        return idCategory;
    }

    public String getName() {
        // Codes ru and uk select their own column; any other code, for example de, falls back to
        // the English name.
        String name;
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

    public void setIdCategory(int idCategory) {
        this.idCategory = idCategory;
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

    @Override
    public String toString() {
        return "Category{" +
                "idCategory=" + idCategory +
                ", nameRu='" + nameRu + '\'' +
                ", nameUk='" + nameUk + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }
}
