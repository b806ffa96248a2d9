package io.nn.lpop;

/**
 * A value shared between lambdas: the splash's download button and its progress observer keep the
 * finished download here.
 */
public final class ValueRef {
    public Object value;
}
