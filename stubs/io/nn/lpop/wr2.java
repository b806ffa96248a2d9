package io.nn.lpop;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kotlin.sequences' filter (s0) and firstOrNull (u0).
 */
public final class wr2 {
    public static List<Object> s0(p4 predicate, dz1 source) {
        List<Object> matching = new ArrayList<>();
        for (Object item : source.items) {
            if (predicate.test(item)) {
                matching.add(item);
            }
        }
        return matching;
    }

    public static Object u0(List<Object> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
