package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's AbstractPolymorphicSerializer and its base class (a).
 */
public class PolymorphicSerializerBase {
    public BaseClass a;

    /** Stand-in for the base class's KClass: d is isInstance. */
    public static class BaseClass {
        public final Class<?> type;

        public BaseClass(Class<?> type) {
            this.type = type;
        }

        public boolean d(Object value) {
            return type.isInstance(value);
        }
    }
}
