/*
 * Declares the recipe service's HTTP endpoints for Retrofit, with each call returning an RxJava
 * Observable of the parsed answer type. Fixed query parameters, such as the app package and the
 * action name, are written into each path. The @Query arguments are appended to those. The same
 * PHP script is reused with different action values, for example like.php for get and update and
 * support.php for get_list, send and get_status. The caller subscribes to an Observable to run its
 * request.
 */
package ua.galraro.multivarka.net;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import ua.galraro.multivarka.model.AnswerFavorites;
import ua.galraro.multivarka.model.AnswerLike;
import ua.galraro.multivarka.model.AnswerSupport;
import ua.galraro.multivarka.model.AnswerSupportMessge;
import ua.galraro.multivarka.model.db.Answer;

public interface FoodApi {
    /**
     * Host for these endpoints; because every path starts with a slash, Retrofit resolves it from
     * the root of this URL.
     */
    String BASE_URL = "https://recipes.example";

    @GET("/api/an/category_recipe.php?subcategory=ua.galraro.multivarka")
    public Observable<AnswerCategory> categoryRx();

    @GET("/api/an/ingredients.php")
    public Observable<AnswerIngredients> ingredientsRx();

    /**
     * Fetches one recipe by id together with its steps, ingredient links and category links, all
     * in a single AnswerRecipe.
     */
    @GET("/api/an/app_recipe_sync.php?project=ua.galraro.multivarka")
    public Observable<AnswerRecipe> recipeRx(@Query("recipe_id") int id);

    @GET("/api/an/like.php?action=get")
    public Observable<AnswerLike> getLikeRx(@Query("a_id") int appId, @Query("recipe_id") int recipeId);

    @GET("/api/an/like.php?action=update")
    public Observable<AnswerLike> editLikeRx(@Query("a_id") int appId, @Query("recipe_id") int recipeId);

    @GET("/api/an/synchronization.php?action=get_favorites&app=ua.galraro.multivarka")
    public Observable<AnswerFavorites> getFavoritesRx(@Query("a_id") int appId);

    @GET("/api/an/support.php?app=ua.galraro.multivarka&action=get_list")
    public Observable<AnswerSupportMessge> getMessageSupportsRx(@Query("a_id") int appId);

    /**
     * Favorites travel as one string in the query; the format of that string is decided by the
     * caller.
     */
    @GET("/api/an/synchronization.php?action=update_favorites")
    public Observable<Answer> syncFavoritesRx(@Query("favorites") String favorites);

    /**
     * Although declared as POST, every field is sent as a query parameter and no request body is
     * declared.
     */
    @POST("/api/an/support.php?app=ua.galraro.multivarka&action=send")
    public Observable<AnswerSupport> sendSupportTextRx(@Query("a_id") int appId, @Query("email") String email, @Query("name") String name, @Query("lang") String lang, @Query("category") int category, @Query("recall") String recall);

    @GET("/api/an/support.php?app=ua.galraro.multivarka&action=get_status")
    public Observable<AnswerSupport> supportStatusRx(@Query("a_id") int appId);
}
