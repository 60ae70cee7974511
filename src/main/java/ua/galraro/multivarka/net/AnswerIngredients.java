/*
 * Holds one parsed ingredient-list response: Gson fills the list from the "ingredients" array. The
 * integer success flag is parsed but has no getter here.
 */
package ua.galraro.multivarka.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.multivarka.model.db.Ingredients;

public class AnswerIngredients {
    private int success;
    @SerializedName("ingredients")
    private List<Ingredients> answer;


    public List<Ingredients> getAnswer() {
        return answer;
    }
}
