/*
 * ActiveAndroid model for the developers table, holding another app's link, image, name, color and
 * a category number. all(category) returns the rows of one category, and ProjectInfo fills objects
 * of this class from a server reply.
 */
package ua.galraro.multivarka.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * The primary key column is dev_id rather than the default; the app link is unique and a
 * conflicting insert replaces the old row, so saving the same link twice leaves one row carrying
 * the newer values.
 */
@Table(id = "dev_id", name = Developers.TABLE)
public class Developers extends Model {
    // Название таблицы
    public static final String TABLE = "developers";
    // Название полей таблицы
    @Column(name = "app_android_link", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    String appLink;
    @Column(name = "app_android_images")
    String appImages;
    @Column(name = "app_name")
    String name;
    @Column(name = "color")
    String color;
    @Column(name = "category")
    int category;

    /**
     * Needed by ActiveAndroid to build objects from query results.
     */
    public Developers() {
        super();
    }

    public Developers(String appLink, String appImages, String name, String color, int category) {
        super();
        this.appLink = appLink;
        this.appImages = appImages;
        this.name = name;
        this.color = color;
        this.category = category;
    }

    /**
     * Filters on the category column with a bound parameter and no ordering; a category with no
     * rows gives an empty list.
     */
    public static List<Developers> all(int category) {
        return new Select()
                .from(Developers.class)
                .where("category = ?",category)
                .execute();
    }

    public String getAppImages() {
        return appImages;
    }

    public String getAppLink() {
        return appLink;
    }

    public int getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public void setAppImages(String appImages) {
        this.appImages = appImages;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Developers{" +
                "appLink='" + appLink + '\'' +
                ", appImages='" + appImages + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
