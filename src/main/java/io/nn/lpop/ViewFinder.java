package io.nn.lpop;

import android.view.View;

/**
 * A name the generated bindings use for ViewLookup, androidx.viewbinding's
 * ViewBindings.findChildViewById.
 */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
