package io.nn.lpop;

/**
 * Stand-in for kotlinx.coroutines' StateFlowImpl and its private updateState(expected, new).
 */
public class StateFlowCell {
    public Object value;

    public boolean updateState(Object expected, Object newValue) {
        if (expected != null && expected != value) {
            return false;
        }
        value = newValue;
        return true;
    }
}
