package io.nn.lpop;

/**
 * Stand-in for lifecycle's Lifecycle.State.
 */
public enum ue1 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
