package io.nn.lpop;

import android.os.Build;

/**
 * Stand-in for media3's Util.DEVICE_DEBUG_INFO as the HLS internals read it.
 */
public final class PlatformInfo {
    public static final String DEVICE_DESCRIPTION = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
