package ua.galraro.multivarka.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier separating the food Retrofit instance from the social one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface FoodRetrofit {
}
