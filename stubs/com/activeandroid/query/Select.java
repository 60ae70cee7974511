// Stand-in for the ActiveAndroid ORM (not served by any registry): starts a SELECT query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    private final String mColumns;

    /** The columns to read, "*" when none are given. */
    public Select(String... columns) {
        mColumns = columns.length == 0 ? "*" : String.join(", ", columns);
    }

    public From from(Class<? extends Model> table) {
        return new From(table, mColumns);
    }
}
