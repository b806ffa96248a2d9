package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's PolymorphicSerializer and its base class.
 */
public class PolymorphicCodec {
    public Class<?> baseClass;
}
