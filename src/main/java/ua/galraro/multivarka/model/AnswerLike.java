/*
 * Gson target for a reply to a like request: status and message sit at the top level, and under
 * the answer key there is a list of like counters, each with a count and a vision number.
 */
package ua.galraro.multivarka.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerLike {
    @SerializedName("answer")
    private RecipeLike data;
    private String message;
    private int status;

    public RecipeLike getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return status;
    }

    public static class Like{
        int count;
        int vision;

        public int getCount() {
            return count;
        }

        public int getVision() {
            return vision;
        }
    }

    public static class RecipeLike{
        @SerializedName("recipe_like")
        private List<Like> likes;

        /**
         * Only the first list element is returned; the list must be present and non-empty,
         * otherwise the get(0) call throws.
         */
        public Like getLikes() {
            return likes.get(0);
        }
    }
}
