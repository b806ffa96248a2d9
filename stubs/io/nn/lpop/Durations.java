package io.nn.lpop;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

/**
 * Stand-in for kotlin.time's Duration.toLong(unit) on a duration held as nanoseconds.
 */
public final class Durations {
    public static long toLong(long nanos, DurationUnit unit) {
        return TimeUnit.valueOf(unit.name()).convert(nanos, TimeUnit.NANOSECONDS);
    }
}
