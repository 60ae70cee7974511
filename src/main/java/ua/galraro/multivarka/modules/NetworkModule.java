/*
 * Defines the network layer for dependency injection: two base URLs, two Gson converter factories
 * with different custom deserializers, one OkHttpClient, two Retrofit instances built from these,
 * and the FoodApi and SociallifeApi services created from them. Qualifier annotations keep the
 * parallel food and social bindings apart, since both sides provide the same types: String,
 * GsonConverterFactory and Retrofit. Every provider is @Singleton, so each object is built once
 * per graph and then reused.
 */
package ua.galraro.multivarka.modules;

import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.model.db.Developers;
import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.model.db.RecipeToCategory;
import ua.galraro.multivarka.model.db.Steps;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.net.SociallifeApi;
import ua.galraro.multivarka.net.desserializer.CategoryDeserializer;
import ua.galraro.multivarka.net.desserializer.DevelopersDeserializer;
import ua.galraro.multivarka.net.desserializer.IngredientsToRecipeDeserializer;
import ua.galraro.multivarka.net.desserializer.IngridientDeserializer;
import ua.galraro.multivarka.net.desserializer.RecipeDeserializer;
import ua.galraro.multivarka.net.desserializer.RecipeToCategoryDeserializer;
import ua.galraro.multivarka.net.desserializer.StepsDeserializer;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * complete = false allows provideFoodEndpoint to take PreferenceUtils, which another module must
 * bind.
 */
@Module(
        complete = false,
        library = true
)
public class NetworkModule {

    @Provides @Singleton
    @SocialApiUrl
    String provideMainEndpoint() {
        return "https://api.example";
    }

    @Provides @Singleton
    @FoodApiUrl
    String provideFoodEndpoint(PreferenceUtils preferenceUtils) {
        // The food base URL comes from stored preferences. Because the binding is singleton, the
        // value read on first use is the one the food Retrofit keeps.
        return preferenceUtils.getWorkLink();
    }

    @Provides @Singleton @ConverterFactorySocial
    GsonConverterFactory provideGsonConverterFactorySocial() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only Developers gets a custom deserializer here; every other type in social responses
        // goes through Gson's default reflection.
        gsonBuilder.registerTypeAdapter(Developers.class, new DevelopersDeserializer());
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    @Provides @Singleton @ConverterFactoryFood
    GsonConverterFactory provideGsonConverterFactoryFood() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Each adapter applies when Gson deserializes that exact class, for example a Recipe in a
        // food response body; these registrations do not reach the social API.
        gsonBuilder.registerTypeAdapter(Category.class, new CategoryDeserializer());
        gsonBuilder.registerTypeAdapter(Ingredients.class, new IngridientDeserializer());
        gsonBuilder.registerTypeAdapter(IngredientsToRecipe.class, new IngredientsToRecipeDeserializer());
        gsonBuilder.registerTypeAdapter(Recipe.class, new RecipeDeserializer());
        gsonBuilder.registerTypeAdapter(RecipeToCategory.class, new RecipeToCategoryDeserializer());
        gsonBuilder.registerTypeAdapter(Steps.class, new StepsDeserializer());

        return GsonConverterFactory.create(gsonBuilder.create());
    }

    @Provides @Singleton
    OkHttpClient provideHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request is sent with a JSON content type header
        builder.addInterceptor(chain -> {
            final Request originalRequest = chain.request();
            return chain.proceed(originalRequest.newBuilder().addHeader("Content-Type", "application/json").build());
        });

        // This single client instance is injected into both Retrofit builders.
        return builder.build();
    }

    @Provides @Singleton @SocialRetrofit
    Retrofit provideSocialRestAdapter(@SocialApiUrl String endpoint,
                                      OkHttpClient client,
                                      @ConverterFactorySocial GsonConverterFactory converterFactory) {
        // The converter turns JSON bodies into model objects, and the RxJava call adapter lets
        // SociallifeApi methods return RxJava types.
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides @Singleton @FoodRetrofit
    Retrofit provideFoodRestAdapter(@FoodApiUrl String endpoint,
                                      OkHttpClient client,
                                      @ConverterFactoryFood GsonConverterFactory converterFactory) {
        // Same setup as the social adapter but with the preference-based URL and the food
        // converter; Retrofit rejects a null or malformed base URL here.
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides @Singleton
    SociallifeApi provideSociallifeApi(@SocialRetrofit Retrofit retrofit) {
        // retrofit.create returns a proxy implementing the interface, and each of its methods
        // issues a request against the social base URL.
        return retrofit.create(SociallifeApi.class);
    }

    @Provides @Singleton
    FoodApi provideFoodApi(@FoodRetrofit Retrofit retrofit) {
        // The proxy's requests go to the food base URL and are decoded with the food
        // deserializers.
        return retrofit.create(FoodApi.class);
    }

}
