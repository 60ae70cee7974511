// Stand-in for the ActiveAndroid ORM (not served by any registry): opens the database and runs transactions.
package com.activeandroid;

import org.sqlite.SQLiteDataSource;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One SQLite connection (sqlite-jdbc, which runs on x86 and Arm alike, where Robolectric's native
 * SQLite has no Linux Arm library) shared by all threads. A transaction belongs to the thread that
 * began it, and other threads wait for it to end before they touch the database, as on Android.
 */
public final class ActiveAndroid {

    private static Connection sConnection;
    private static final ReentrantLock sLock = new ReentrantLock();
    private static boolean sSuccessful;
    /** Table infos of the open database; a table is created the first time its class is used. */
    static final Map<Class<?>, TableInfo> sTables = new ConcurrentHashMap<>();

    /** A piece of work on the connection, run while no other thread's transaction is open. */
    public interface Work<R> {
        R run(Connection connection) throws SQLException;
    }

    private ActiveAndroid() {
    }

    /** Opens, or creates, the named file in the context's database folder; closes the one before. */
    public static void initialize(Configuration configuration) {
        File file = configuration.context.getDatabasePath(configuration.databaseName);
        file.getParentFile().mkdirs();
        SQLiteDataSource source = new SQLiteDataSource();
        source.setUrl("jdbc:sqlite:" + file.getPath());
        run(connection -> {
            if (connection != null) {
                connection.close();
            }
            sTables.clear();
            sConnection = source.getConnection();
            return null;
        });
    }

    public static <R> R run(Work<R> work) {
        sLock.lock();
        try {
            return work.run(sConnection);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            sLock.unlock();
        }
    }

    /** Runs one statement with its arguments bound in order. */
    public static void execSQL(String sql, Object... args) {
        run(connection -> {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                bind(statement, args);
                statement.executeUpdate();
            }
            return null;
        });
    }

    public static void bind(PreparedStatement statement, Object[] args) throws SQLException {
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
    }

    /** The calling thread holds the database until its outermost endTransaction. */
    public static void beginTransaction() {
        sLock.lock();
        if (sLock.getHoldCount() == 1) {
            sSuccessful = false;
            run(connection -> {
                connection.setAutoCommit(false);
                return null;
            });
        }
    }

    public static void setTransactionSuccessful() {
        sSuccessful = true;
    }

    /** Commits when marked successful, else rolls back. */
    public static void endTransaction() {
        try {
            if (sLock.getHoldCount() == 1) {
                run(connection -> {
                    if (sSuccessful) {
                        connection.commit();
                    } else {
                        connection.rollback();
                    }
                    connection.setAutoCommit(true);
                    return null;
                });
            }
        } finally {
            sLock.unlock();
        }
    }
}
