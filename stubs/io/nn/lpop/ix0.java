package io.nn.lpop;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

/**
 * Stand-in for core's ComplexColorCompat: a shader, a colour state list or a plain colour.
 */
public class ix0 {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ix0(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ix0 d(Resources resources, int resId, Resources.Theme theme) {
        ColorStateList list = resources.getColorStateList(resId, theme);
        return new ix0(null, list, list.getDefaultColor());
    }
}
