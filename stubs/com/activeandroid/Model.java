// Stand-in for the ActiveAndroid ORM (not served by any registry): base of the persisted models.
package com.activeandroid;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

/**
 * A row of the table named by the subclass's @Table; its @Column fields are the columns.
 */
public abstract class Model {

    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /** Inserts the row when it has no id yet, else updates it; returns the id. */
    public final Long save() {
        TableInfo table = TableInfo.get(getClass());
        Object[] values = table.values(this);
        if (mId != null) {
            Object[] args = Arrays.copyOf(values, values.length + 1);
            args[values.length] = mId;
            ActiveAndroid.execSQL(table.updateSql, args);
            return mId;
        }
        return ActiveAndroid.run(connection -> {
            try (PreparedStatement statement = connection.prepareStatement(table.insertSql, Statement.RETURN_GENERATED_KEYS)) {
                ActiveAndroid.bind(statement, values);
                statement.executeUpdate();
                try (ResultSet keys = statement.getGeneratedKeys()) {
                    keys.next();
                    mId = keys.getLong(1);
                }
            }
            return mId;
        });
    }

    public final void delete() {
        TableInfo table = TableInfo.get(getClass());
        ActiveAndroid.execSQL("DELETE FROM " + TableInfo.quote(table.name)
                + " WHERE " + TableInfo.quote(table.idName) + " = ?", mId);
    }

    /** The row with this id, or null. */
    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo table = TableInfo.get(type);
        return ActiveAndroid.run(connection -> {
            try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + TableInfo.quote(table.name)
                    + " WHERE " + TableInfo.quote(table.idName) + " = ?")) {
                statement.setLong(1, id);
                try (ResultSet row = statement.executeQuery()) {
                    return row.next() ? table.read(type, row) : null;
                }
            }
        });
    }
}
