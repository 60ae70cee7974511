/*
 * Builds the request body for a favourite change by hand in toString instead of through Gson.
 */
package ua.galraro.multivarka.model;

public class PostFavorite {

    private int idUser;
    private int idRecipe;
    private int status;

    public PostFavorite(int idUser, int idRecipe, int status) {
        this.idUser = idUser;
        this.idRecipe = idRecipe;
        this.status = status;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is written as a quoted string, and a fixed app key is
        // added; for example (5, 12, 1) gives a_id "5", recipe_id "12" and f_status "1".
        return "{" +
                "\"a_id\":\"" + idUser + "\"," +
                "\"recipe_id\":\"" + idRecipe + "\"," +
                "\"app\":\"ua.darkside.multivarka\","+
                "\"f_status\":\"" + status + "\"" +
                '}';
    }
}
