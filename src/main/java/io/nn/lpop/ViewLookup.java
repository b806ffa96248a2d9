package io.nn.lpop;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The name the generated bindings use for androidx.viewbinding's ViewBindings.findChildViewById.
 */
public final class ViewLookup {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
