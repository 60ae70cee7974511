/*
 * Declares the portal service's Retrofit endpoints: a sign-in exchange, fetching app settings, and
 * developer project info filtered by language and an action value. Each method returns an RxJava
 * Observable of the parsed model.
 */
package ua.galraro.multivarka.net;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import ua.galraro.multivarka.model.Login;
import ua.galraro.multivarka.model.ProjectInfo;
import ua.galraro.multivarka.model.SocialInfo;

public interface SociallifeApi {
    String BASE_URL = "https://portal.example";

    /**
     * The token is sent in the query parameter named "name", on an auth path fixed to the
     * com.google type.
     */
    @POST("/api/auth.php?type=com.google")
    public Observable<Login> loginRx(@Query("name") String token);

    @GET("/api/settings.php?app_android=ua.galraro.multivarka")
    public Observable<SocialInfo> socialRx();

    @GET("/api/dev.php?app_android=ua.galraro.multivarka")
    public Observable<ProjectInfo> projectAndStatusRx(@Query("lang") String lang, @Query("action") String project);
}
