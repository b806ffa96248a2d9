package io.nn.lpop;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

/**
 * Stand-in for core's CompoundButtonCompat API 23 helper: the button's drawable.
 */
public final class m4 {
    public static Drawable c(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
