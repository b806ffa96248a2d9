package io.nn.lpop;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for kotlinx.serialization's internal String serializer object: its descriptor.
 */
public final class StringCodec {
    public static final SerialDescriptor descriptor =
            BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
}
