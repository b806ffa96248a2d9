/*
 * Passes the view and listener unchanged to ViewCompat, which installs the listener for that
 * view's window insets.
 */
package io.nn.lpop;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * androidx.core's ViewCompat.setOnApplyWindowInsetsListener.
 */
public final class ViewCompatApi {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
