package io.nn.lpop;

/**
 * Stand-in for kotlin.time's ValueTimeMark.elapsedNow: the time since a mark from MonotonicTime,
 * in nanoseconds.
 */
public final class TimeMarks {
    public static long elapsedSince(long mark) {
        return System.nanoTime() - mark;
    }
}
