package io.nn.lpop;

/**
 * Stand-in for kotlin.time's monotonic time source (TimeSource.Monotonic.markNow), which Java code
 * cannot call by name. Used only by Koin's "Started N definitions" timing, which runs at log level
 * INFO and below.
 */
public final class MonotonicTime {
    public static long markNow() {
        return System.nanoTime();
    }
}
