// Stand-in for the ActiveAndroid ORM (not served by any registry): the body of a SELECT or DELETE query.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Clauses are SQL text with "?" for the arguments, which are bound as strings. A SELECT reads the
 * columns its Select names, all columns of all joined tables by default.
 */
public final class From {

    private final Class<? extends Model> mType;
    private final TableInfo mTable;
    private final boolean mDelete;
    private final String mColumns;
    private String mAlias;
    private final StringBuilder mJoins = new StringBuilder();
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();
    private String mGroupBy;
    private String mOrderBy;

    /** columns null makes a DELETE. */
    From(Class<? extends Model> type, String columns) {
        mType = type;
        mTable = TableInfo.get(type);
        mDelete = columns == null;
        mColumns = columns;
    }

    public From as(String alias) {
        mAlias = alias;
        return this;
    }

    public Join innerJoin(Class<? extends Model> table) {
        return new Join(this, table);
    }

    From addJoin(String join) {
        mJoins.append(join);
        return this;
    }

    public From where(String clause, Object... args) {
        return and(clause, args);
    }

    public From and(String clause, Object... args) {
        mWhere.append(mWhere.length() == 0 ? " WHERE (" : " AND (").append(clause).append(')');
        for (Object arg : args) {
            mArgs.add(String.valueOf(arg));
        }
        return this;
    }

    public From groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /** The SQL of this query, for a SELECT with the given limit (null for none). */
    String toSql(String limit) {
        String table = TableInfo.quote(mTable.name);
        if (mDelete) {
            return "DELETE FROM " + table + mWhere;
        }
        return "SELECT " + mColumns + " FROM " + table
                + (mAlias == null ? "" : " AS " + mAlias) + mJoins + mWhere
                + (mGroupBy == null ? "" : " GROUP BY " + mGroupBy)
                + (mOrderBy == null ? "" : " ORDER BY " + mOrderBy)
                + (limit == null ? "" : " LIMIT " + limit);
    }

    /** The rows as an ArrayList of the FROM class; a DELETE runs and returns null. */
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            ActiveAndroid.execSQL(toSql(null), mArgs.toArray());
            return null;
        }
        return query(null);
    }

    /** The first row, or null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        return ActiveAndroid.run(connection -> {
            ArrayList<T> rows = new ArrayList<>();
            try (PreparedStatement statement = connection.prepareStatement(toSql(limit))) {
                ActiveAndroid.bind(statement, mArgs.toArray());
                try (ResultSet row = statement.executeQuery()) {
                    while (row.next()) {
                        rows.add((T) mTable.read(mType, row));
                    }
                }
            }
            return rows;
        });
    }
}
