/*
 * Holds a Gson-parsed reply listing favourite recipes: the top level carries a numeric status and
 * an answer object whose favorites array gives one recipe id per entry. Callers read
 * getAnswer().getFavorites() and then getId() on each entry.
 */
package ua.galraro.multivarka.model;

import com.google.gson.annotations.SerializedName;

public class AnswerFavorites {
    /**
     * The JSON key status is read into this field, so getSuccess actually returns that status
     * value.
     */
    @SerializedName("status")
    private int success;
    @SerializedName("answer")
    private Answer answer;

    public Answer getAnswer() {
        return answer;
    }

    public int getSuccess() {
        return success;
    }

    public static class Answer {
        @SerializedName("favorites")
        private Favorites[] favorites;

        public Favorites[] getFavorites() {
            return favorites;
        }

        public static class Favorites {
            @SerializedName("recipe_id")
            private int id;

            public int getId() {
                return id;
            }

            @Override
            public String toString() {
                return "{" +
                        "id=" + id +
                        '}';
            }
        }
    }
}
