package io.nn.lpop;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * Stand-in for the name under which the serialization internals read SerialKind.CONTEXTUAL.
 */
public final class SerialKinds {
    public static final SerialKind CONTEXTUAL = SerialKind.CONTEXTUAL.INSTANCE;
}
