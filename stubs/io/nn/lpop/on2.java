package io.nn.lpop;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's SavedStateHandle as the dead library internals
 * build it.
 */
public class on2 {
    public final Map<String, Object> values;

    public on2() {
        this(new HashMap<>());
    }

    public on2(Map<String, Object> values) {
        this.values = values;
    }
}
