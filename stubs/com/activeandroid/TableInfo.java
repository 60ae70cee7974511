// Stand-in for the ActiveAndroid ORM (not served by any registry): a model class's table, read from its annotations.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table name, id column and @Column fields of one Model class, with the SQL built from them.
 * Identifiers are quoted, since a column may be a keyword such as "like".
 */
public final class TableInfo {

    public final String name;
    public final String idName;
    final List<Field> fields = new ArrayList<>();
    final List<String> columns = new ArrayList<>();
    final String insertSql;
    final String updateSql;

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        name = table.name();
        idName = table.id();
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(name)).append(" (").append(quote(idName))
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        StringBuilder sets = new StringBuilder();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                columns.add(column.name());
                String sep = names.length() == 0 ? "" : ", ";
                names.append(sep).append(quote(column.name()));
                marks.append(sep).append('?');
                sets.append(sep).append(quote(column.name())).append(" = ?");
                create.append(", ").append(quote(column.name())).append(' ').append(sqlType(field.getType()));
                if (column.unique()) {
                    create.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
            }
        }
        create.append(')');
        insertSql = "INSERT INTO " + quote(name) + " (" + names + ") VALUES (" + marks + ")";
        updateSql = "UPDATE " + quote(name) + " SET " + sets + " WHERE " + quote(idName) + " = ?";
        ActiveAndroid.execSQL(create.toString());
    }

    /** The table of a model class, created in the database when missing. */
    public static TableInfo get(Class<? extends Model> type) {
        TableInfo info = ActiveAndroid.sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            ActiveAndroid.sTables.put(type, info);
        }
        return info;
    }

    public static String quote(String identifier) {
        return '"' + identifier + '"';
    }

    static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        return "INTEGER";
    }

    /** The values of the @Column fields in column order; a referenced model gives its id. */
    Object[] values(Model model) {
        Object[] values = new Object[fields.size()];
        try {
            for (int i = 0; i < values.length; i++) {
                Object value = fields.get(i).get(model);
                values[i] = value instanceof Model ? ((Model) value).getId() : value;
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /**
     * Builds a model from the result's current row, reading columns by name. Where two columns
     * share a name, the later one is read, as Android's cursor does.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> T read(Class<T> type, ResultSet row) throws SQLException {
        try {
            Map<String, Integer> at = new HashMap<>();
            ResultSetMetaData meta = row.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                at.put(meta.getColumnLabel(i), i);
            }
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            model.setId(row.getLong(at.get(idName)));
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                int column = at.get(columns.get(i));
                Class<?> t = field.getType();
                if (t == int.class) {
                    field.setInt(model, row.getInt(column));
                } else if (t == String.class) {
                    field.set(model, row.getString(column));
                } else if (Model.class.isAssignableFrom(t)) {
                    field.set(model, row.getObject(column) == null ? null
                            : Model.load((Class<? extends Model>) t, row.getLong(column)));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
