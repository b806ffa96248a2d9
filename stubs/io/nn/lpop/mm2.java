package io.nn.lpop;

/**
 * Stand-in for androidx.sqlite's SQLiteConnection: prepare (c0) gives a statement that steps
 * (Y).
 */
public interface mm2 {
    Statement c0(String sql);

    /** Stand-in for androidx.sqlite's SQLiteStatement. */
    interface Statement extends AutoCloseable {
        boolean Y();
    }
}
