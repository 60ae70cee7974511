package ua.galraro.multivarka.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier separating the food base URL string (the stored work link) from the social one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface FoodApiUrl {
}
