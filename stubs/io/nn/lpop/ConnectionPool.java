package io.nn.lpop;

/**
 * Stand-in for Room's internal connection pool: its writer and reader pools, each able to dump
 * its state.
 */
public class ConnectionPool {
    public final Pool writers = new Pool();
    public final Pool readers = new Pool();

    /** Stand-in for one of Room's internal pools. */
    public static class Pool {
        public void dump(StringBuilder builder) {
            builder.append('\n');
        }
    }
}
