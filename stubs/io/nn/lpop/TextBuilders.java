package io.nn.lpop;

/**
 * Stand-in for the string template Koin inlines into its start message: prefix, count, suffix.
 */
public final class TextBuilders {
    public static StringBuilder wrapCount(int count, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(count).append(suffix);
    }
}
