package io.nn.lpop;

import android.os.Bundle;

/**
 * Stand-in for library helper functions the dead code calls: bundleOf (h) and the serialization
 * error for a bad map key (c).
 */
public final class aj {
    public static Bundle h(i62... pairs) {
        Bundle bundle = new Bundle();
        for (i62 pair : pairs) {
            bundle.putString(pair.first, String.valueOf(pair.second));
        }
        return bundle;
    }

    public static RuntimeException c(as2 keyDescriptor) {
        return new IllegalArgumentException("Value of type '" + keyDescriptor + "' can't be used in JSON as a key in the map.");
    }
}
