package io.nn.lpop;

import android.content.pm.PackageManager;

import androidx.annotation.RequiresApi;

/**
 * Whether this app may ask the package installer to install (API 26+).
 */
public final class InstallPermissions {
    @RequiresApi(26)
    public static boolean canRequestPackageInstalls(PackageManager packageManager) {
        return packageManager.canRequestPackageInstalls();
    }
}
