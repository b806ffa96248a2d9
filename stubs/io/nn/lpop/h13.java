package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's StructureKind (g: LIST, h: MAP).
 */
public final class h13 {
    public static final Object g = new Object();
    public static final Object h = new Object();
}
