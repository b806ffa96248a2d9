package io.nn.lpop;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for core's DrawableCompat.wrap (returns the drawable itself from API 23).
 */
public final class rc3 {
    public static Drawable I(Drawable drawable) {
        return drawable;
    }
}
