package io.nn.lpop;

import android.database.SQLException;

/**
 * Stand-in for androidx.sqlite's SQLite.throwSQLiteException (the Android artifact is not
 * served): throws the SQLException with the code and message.
 */
public final class CommonUtils {
    public static void throwSQLiteException(int code, String message) {
        throw new SQLException("Error code: " + code + (message != null ? ", message: " + message : ""));
    }
}
