package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's SerialDescriptor as its internals see it (h: element
 * descriptor).
 */
public interface as2 {
    Object getKind();

    boolean isInline();

    as2 h(int index);
}
