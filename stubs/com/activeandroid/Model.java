// Stand-in for the ActiveAndroid ORM (not served by any registry): base of the persisted models.
package com.activeandroid;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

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
        try {
            Object[] values = table.values(this);
            SQLiteStatement statement = ActiveAndroid.getDatabase()
                    .compileStatement(mId == null ? table.insertSql : table.updateSql);
            try {
                for (int i = 0; i < values.length; i++) {
                    DatabaseUtils.bindObjectToProgram(statement, i + 1, values[i]);
                }
                if (mId == null) {
                    mId = statement.executeInsert();
                } else {
                    statement.bindLong(values.length + 1, mId);
                    statement.executeUpdateDelete();
                }
            } finally {
                statement.close();
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return mId;
    }

    public final void delete() {
        TableInfo table = TableInfo.get(getClass());
        ActiveAndroid.getDatabase().delete(TableInfo.quote(table.name),
                TableInfo.quote(table.idName) + " = ?", new String[]{String.valueOf(mId)});
    }

    /** The row with this id, or null. */
    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo table = TableInfo.get(type);
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT * FROM " + TableInfo.quote(table.name)
                + " WHERE " + TableInfo.quote(table.idName) + " = ?", new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst() ? table.read(type, cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
