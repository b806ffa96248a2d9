/*
 * Checks that a track-selection dialog layout holds cancel and OK buttons, a tab layout and a
 * HeightWrappingViewPager. bind looks these up in order, setting i before each lookup so the
 * exception names the first missing one. It then checks the root's type and returns a binding that
 * stores no views. inflate builds the layout from an ID computed by NPFog.d and binds it.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lansanex.pro.R;
import com.lansanex.pro.ui.HeightWrappingViewPager;
import com.google.android.material.tabs.TabLayout;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class TrackSelectionDialogBinding implements ViewBindingContract {
    /**
     * The casts also check types: for example, a view at the view-pager ID that is not a
     * HeightWrappingViewPager throws ClassCastException.
     */
    public static TrackSelectionDialogBinding bind(View view) {
        int i = R.id.track_selection_dialog_cancel_button;
        if (((Button) ViewLookup.findChildViewById(view, R.id.track_selection_dialog_cancel_button)) != null) {
            i = R.id.track_selection_dialog_ok_button;
            if (((Button) ViewLookup.findChildViewById(view, R.id.track_selection_dialog_ok_button)) != null) {
                i = R.id.track_selection_dialog_tab_layout;
                if (((TabLayout) ViewLookup.findChildViewById(view, R.id.track_selection_dialog_tab_layout)) != null) {
                    i = R.id.track_selection_dialog_view_pager;
                    if (((HeightWrappingViewPager) ViewLookup.findChildViewById(view, R.id.track_selection_dialog_view_pager)) != null) {
                        // The root view is required to be a LinearLayout.
                        LinearLayout rootLayout = (LinearLayout) view;
                        return new TrackSelectionDialogBinding();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TrackSelectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only when attachToParent is true, and then parent must be
     * non-null.
     */
    public static TrackSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559103), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return null;
    }
}
