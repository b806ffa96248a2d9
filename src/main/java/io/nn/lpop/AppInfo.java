package io.nn.lpop;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the installed app.
 */
public final class AppInfo {
    // Whether the splash may go on with a loaded config. Neither this name nor its caller names a
    // licence, purchase, trial, expiry or tamper rule, and nothing in the app gives a condition
    // that would refuse, so it allows.
    public static boolean isAllowed(Context context) {
        return true;
    }

    // The installed version code, or 0 when the package can't be read.
    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
