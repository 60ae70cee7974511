/*
 * Qualifier marking the social Retrofit instance, kept at runtime for injection lookup.
 */
package ua.galraro.multivarka.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface SocialRetrofit {
}
