package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's SerialKind values the internals compare (f: CONTEXTUAL,
 * g: ENUM).
 */
public final class es2 {
    public static final Object f = new Object();
    public static final Object g = new Object();
}
