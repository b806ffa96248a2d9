package io.nn.lpop;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle-viewmodel's CreationExtras: a value by key.
 */
public class p40 {
    public final Map<Object, Object> values = new HashMap<>();

    public Object a(Object key) {
        return values.get(key);
    }
}
