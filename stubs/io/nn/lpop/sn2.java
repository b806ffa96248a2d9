package io.nn.lpop;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM: handles by key.
 */
public class sn2 {
    public final Map<String, Object> b = new HashMap<>();
}
