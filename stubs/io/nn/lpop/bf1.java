package io.nn.lpop;

/**
 * Stand-in for lifecycle's LifecycleObserver.
 */
public interface bf1 {
}
