/*
 * Builds and raises the error for a timed-out attempt to get a pooled connection. invoke names the
 * requested kind, appends dumps of the writer pool and then the reader pool from the shared
 * ConnectionPool, and passes the text to a helper that raises an SQLException.
 */
package io.nn.lpop;

import android.database.SQLException;

import kotlin.jvm.functions.Function0;

public final class ConnectionTimeoutMessage implements Function0 {
    public final ConnectionPool pool;
    public final boolean isReader;

    public ConnectionTimeoutMessage(ConnectionPool pool, boolean isReader) {
        this.pool = pool;
        this.isReader = isReader;
    }

    @Override
    public final Object invoke() {
        String str = this.isReader ? "reader" : "writer";
        StringBuilder sb = new StringBuilder();
        sb.append("Timed out attempting to acquire a " + str + " connection.");
        sb.append("\n\nWriter pool:\n");
        ConnectionPool pool = this.pool;
        // The writer pool is listed first whichever kind timed out, so both pools always appear in
        // the same order.
        pool.writers.dump(sb);
        sb.append("Reader pool:");
        sb.append('\n');
        pool.readers.dump(sb);
        String message = sb.toString();
        // The helper's SQLException, with the dump in its message, goes on to the caller.
        try {
            CommonUtils.throwSQLiteException(5, message);
            throw null;
        } catch (SQLException e) {
            throw e;
        }
    }
}
