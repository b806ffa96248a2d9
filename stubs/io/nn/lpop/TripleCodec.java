package io.nn.lpop;

import kotlinx.serialization.KSerializer;

/**
 * Stand-in for kotlinx.serialization's internal TripleSerializer and its three element serializers.
 */
public class TripleCodec {
    public KSerializer<?> firstSerializer;
    public KSerializer<?> secondSerializer;
    public KSerializer<?> thirdSerializer;
}
