// Stand-in for the ActiveAndroid ORM (not served by any registry): names a model's table and id column.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();

    /** The INTEGER PRIMARY KEY AUTOINCREMENT column. */
    String id() default "_id";
}
