package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's CompositeDecoder (g: its serializers module).
 */
public interface wy {
    Object g();
}
