/*
 * Holds one parsed category-list response: Gson fills the list from the "category_recipe" array.
 * The integer success flag is parsed too but has no getter here.
 */
package ua.galraro.multivarka.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.multivarka.model.db.Category;

public class AnswerCategory {
    private int success;
    @SerializedName("category_recipe")
    private List<Category> answer;


    public List<Category> getAnswer() {
        return answer;
    }
}
