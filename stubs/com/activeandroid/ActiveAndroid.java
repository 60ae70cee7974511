// Stand-in for the ActiveAndroid ORM (not served by any registry): opens the database and runs transactions.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One SQLiteDatabase shared by all threads; a transaction belongs to the thread that began it,
 * and other threads wait for it to end before they touch the database.
 */
public final class ActiveAndroid {

    private static volatile SQLiteDatabase sDatabase;
    /** Table infos of the open database; a table is created the first time its class is used. */
    static final Map<Class<?>, TableInfo> sTables = new ConcurrentHashMap<>();

    private ActiveAndroid() {
    }

    /** Opens, or creates, the named file in the context's database folder; closes the one before. */
    public static synchronized void initialize(Configuration configuration) {
        File file = configuration.context.getDatabasePath(configuration.databaseName);
        file.getParentFile().mkdirs();
        if (sDatabase != null) {
            sDatabase.close();
        }
        sTables.clear();
        sDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public static SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return sDatabase;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
