package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's Json as its internals see it (b: the serializers module).
 */
public class na1 {
    public go2 b;
}
