/*
 * Throws plain IllegalArgumentException here, not kotlinx's SerializationException.
 */
package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's throwSubtypeNotRegistered.
 */
public final class vn {
    public static void z(PolymorphicSerializerBase.BaseClass baseClass, String subClassName) {
        throw new IllegalArgumentException("Serializer for subclass '" + subClassName + "' is not found in the polymorphic scope of '" + baseClass.type.getSimpleName() + "'.");
    }
}
