package io.nn.lpop;

import android.view.View;

/**
 * A name the generated bindings use for ViewLookup, androidx.viewbinding's
 * ViewBindings.findChildViewById.
 */
public final class u12 {
    public static <T extends View> T k(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
