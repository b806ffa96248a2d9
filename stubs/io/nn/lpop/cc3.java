package io.nn.lpop;

/**
 * Stand-in for a kotlinx.serialization internal check helper.
 */
public final class cc3 {
    public static void A(int kind, Object value) {
    }
}
