package io.nn.lpop;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for SavedStateHandle's internal bundle-to-map conversion.
 */
public final class SavedStateBundles {
    public static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }
}
