package com.lansanex.pro.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import io.nn.lpop.og2;
import io.nn.lpop.t01;

/**
 * Grid manager that resizes every layout params object it creates or converts.
 */
public class AbsoluteLayoutManager extends GridLayoutManager {

    public AbsoluteLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Gives each cell half of the usable width and a 2px margin on every side.
    public final void applyCellLayout(t01 params) {
        // Sizing applies only when p is 0; otherwise the params keep their default size.
        if (this.p != 0) {
            return;
        }
        // Example: n=1080 with F() and E() both 20 gives round(1040 / 2) = 520 px.
        params.width = Math.round((((float) this.n) - ((float) F()) - ((float) E())) / 2.0f);
        params.setMargins(2, 2, 2, 2);
    }

    @Override
    public final og2 r() {
        // r, s and t all pass through applyCellLayout, so params built by any route get the same
        // sizing. The casts assume super returns t01.
        og2 layoutParams = super.r();
        applyCellLayout((t01) layoutParams);
        return layoutParams;
    }

    @Override
    public final og2 s(Context context, AttributeSet attributeSet) {
        og2 layoutParams = super.s(context, attributeSet);
        applyCellLayout((t01) layoutParams);
        return layoutParams;
    }

    @Override
    public final og2 t(ViewGroup.LayoutParams source) {
        og2 layoutParams = super.t(source);
        applyCellLayout((t01) layoutParams);
        return layoutParams;
    }

    @Override
    public final boolean f(og2 layoutParams) {
        // Only t01 params are accepted. This matches the casts in r, s and t.
        return layoutParams instanceof t01;
    }
}
