package io.nn.lpop;

/**
 * Stand-in for a kotlinx.coroutines holder of a state flow cell (library internals).
 */
public class StateHolder {
    public StateFlowCell state;
}
