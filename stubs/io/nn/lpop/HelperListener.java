package io.nn.lpop;

/**
 * Stand-in for the delegate of BaseContextHelper's library (library internals).
 */
public interface HelperListener {
    void setActiveState(boolean active);
}
