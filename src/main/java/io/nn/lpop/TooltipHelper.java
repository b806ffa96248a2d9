/*
 * Sets a view's tooltip text through View.setTooltipText, which needs API 26.
 */
package io.nn.lpop;

import android.view.View;

public abstract class TooltipHelper {
    public static void setTooltipText(View view, CharSequence sequence) {
        view.setTooltipText(sequence);
    }
}
