// Stand-in for the ActiveAndroid ORM (not served by any registry): an INNER JOIN of a query.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public final class Join {

    private final From mFrom;
    private final String mTable;
    private String mAlias;

    Join(From from, Class<? extends Model> table) {
        mFrom = from;
        mTable = TableInfo.get(table).name;
    }

    public Join as(String alias) {
        mAlias = alias;
        return this;
    }

    /** Ends the join with its condition, given as SQL. */
    public From on(String condition) {
        return mFrom.addJoin(" INNER JOIN " + TableInfo.quote(mTable)
                + (mAlias == null ? "" : " AS " + mAlias) + " ON " + condition);
    }
}
