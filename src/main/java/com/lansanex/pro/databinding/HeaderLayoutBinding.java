/*
 * Checks the root of a header layout and returns an empty binding. bind checks only that the root
 * is non-null and is a ConstraintLayout. It looks up no children and stores nothing. inflate
 * builds the view from an ID computed by NPFog.d, optionally adds it to a parent, and passes it to
 * bind.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.nn.lpop.ViewBindingContract;

import np.NPFog;

public final class HeaderLayoutBinding implements ViewBindingContract {
    public static HeaderLayoutBinding bind(View rootView) {
        // A null root fails here with the message "rootView"; a non-null root of the wrong class
        // fails on the cast below.
        if (rootView != null) {
            // The root view is required to be a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new HeaderLayoutBinding();
        }
        throw new NullPointerException("rootView");
    }

    public static HeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only when attachToParent is true, and then parent must be
     * non-null.
     */
    public static HeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559015), parent, false);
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
