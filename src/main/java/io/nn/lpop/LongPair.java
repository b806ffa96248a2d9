/*
 * Immutable pair of longs, start and end, fixed at construction.
 */
package io.nn.lpop;

public final class LongPair {
    public final long start;
    public final long end;

    public LongPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
