/*
 * Extends the grid layout manager so that every layout params object it creates passes through
 * applyCellLayout, whichever generate method builds it. In horizontal orientation, that step sets
 * each cell's width from the manager's current width and padding and adds a fixed margin.
 * checkLayoutParams accepts only the grid's own params type.
 */
package com.lansanex.pro.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class AbsoluteLayoutManager extends GridLayoutManager {

    public AbsoluteLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Gives each cell half of the usable width and a 2px margin on every side.
    public final void applyCellLayout(LayoutParams params) {
        // Orientation 0 is RecyclerView.HORIZONTAL. In vertical orientation, the params are
        // returned unchanged.
        if (getOrientation() != 0) {
            return;
        }
        // Example: a width of 1080 with 24px left and right padding gives round((1080 - 24 - 24) /
        // 2) = 516.
        params.width = Math.round((((float) getWidth()) - ((float) getPaddingRight()) - ((float) getPaddingLeft())) / 2.0f);
        params.setMargins(2, 2, 2, 2);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        applyCellLayout((LayoutParams) layoutParams);
        return layoutParams;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attributeSet) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(context, attributeSet);
        applyCellLayout((LayoutParams) layoutParams);
        return layoutParams;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(source);
        applyCellLayout((LayoutParams) layoutParams);
        return layoutParams;
    }

    /**
     * Params of any other type fail this check, so RecyclerView regenerates them through the
     * overrides above.
     */
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        return layoutParams instanceof LayoutParams;
    }
}
