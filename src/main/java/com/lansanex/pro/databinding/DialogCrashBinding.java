/*
 * Checks that the crash dialog layout has its cancel button, share button and log text view, and
 * throws a NullPointerException naming the first missing ID. The binding it returns keeps no view
 * references and getRoot returns null, so a caller that needs the views must keep the inflated
 * tree itself.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.button.MaterialButton;

import io.nn.lpop.BaseBinding;
import io.nn.lpop.ViewFinder;

import np.NPFog;

public final class DialogCrashBinding implements BaseBinding {

    public static DialogCrashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCrashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added by hand. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(NPFog.d(2131558933), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCrashBinding bind(View rootView) {
        int id = R.id.btnCancel;
        // The lookup result is cast only for the null check and is not stored.
        if (((MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btnCancel)) == null) {
            int i = id;
            String strValueOf = String.valueOf(rootView.getResources().getResourceName(i));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
        }
        int id2 = R.id.btnShare;
        if (((MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btnShare)) == null) {
            int i2 = id2;
            String strValueOf2 = String.valueOf(rootView.getResources().getResourceName(i2));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf2));
        }
        int id3 = R.id.txtCrashLog;
        // txtCrashLog is the last child checked. On success, the root cast runs before the empty
        // binding is created.
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtCrashLog);
        if (textView != null) {
            // The root must be a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            return new DialogCrashBinding();
        }
        int i3 = id3;
        String strValueOf3 = String.valueOf(rootView.getResources().getResourceName(i3));
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf3));
    }

    @Override
    public View getRoot() {
        return null;
    }
}
