package ua.galraro.multivarka.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the Gson converter factory that holds the Developers deserializer.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ConverterFactorySocial {
}
