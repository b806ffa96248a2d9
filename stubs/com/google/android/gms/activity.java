package com.google.android.gms;

import android.app.Activity;

/**
 * Plain stand-in for the outside library hook that MainActivity calls before its own onCreate.
 * The library is not served here, and the hook does nothing.
 */
public final class activity {
    public static void onCreate(Activity activity) {
    }
}
