package io.nn.lpop;

/**
 * Stand-in for a library-internal no-argument callback.
 */
public interface Invoker {
    Object invoke();
}
