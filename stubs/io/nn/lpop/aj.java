package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization-json's internal error for a map key of a kind JSON can't use
 * (c).
 */
public final class aj {
    public static RuntimeException c(kotlinx.serialization.descriptors.SerialDescriptor keyDescriptor) {
        return new IllegalArgumentException("Value of type '" + keyDescriptor + "' can't be used in JSON as a key in the map.");
    }
}
