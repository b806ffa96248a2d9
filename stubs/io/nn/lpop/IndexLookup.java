package io.nn.lpop;

/**
 * Stand-in for a library-internal lookup by index (serialization descriptor internals).
 */
public interface IndexLookup {
    Object lookup(Integer index);
}
