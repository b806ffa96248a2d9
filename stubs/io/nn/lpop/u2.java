package io.nn.lpop;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for core's DrawableCompat API 29 helpers for ColorStateListDrawable.
 */
public final class u2 {
    public static boolean s(Drawable drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    public static ColorStateListDrawable d(Drawable drawable) {
        return (ColorStateListDrawable) drawable;
    }

    public static ColorStateList c(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }
}
