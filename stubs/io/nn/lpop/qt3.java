package io.nn.lpop;

/**
 * Stand-in for a kotlinx.serialization internal descriptor check.
 */
public final class qt3 {
    public static void n(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
    }
}
