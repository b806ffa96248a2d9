package io.nn.lpop;

/**
 * Stand-in for Guava's package-private CollectPreconditions.checkNonnegative(value, name).
 */
public final class b22 {
    /**
     * Returns void, unlike Guava's, which returns value.
     */
    public static void h(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
