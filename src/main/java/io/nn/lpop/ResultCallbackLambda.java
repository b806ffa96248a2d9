package io.nn.lpop;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.SplashActivity;

/**
 * Activity-result callbacks; caseId selects the body, target is the captured value.
 */
public final class ResultCallbackLambda implements ActivityResultCallback {
    public final Object target;
    public final int caseId;

    public ResultCallbackLambda(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onActivityResult(Object result) {
        SplashActivity activity = (SplashActivity) target;
        switch (caseId) {
            case 0:
                // Back from the install-permission settings screen: install once it is allowed.
                if (Build.VERSION.SDK_INT < 26 || InstallPermissions.canRequestPackageInstalls(activity.getPackageManager())) {
                    activity.installApk();
                }
                return;
            case 1:
                // The notification permission was answered, either way: go on to the main screen.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            default:
                throw new IllegalArgumentException("caseId " + caseId);
        }
    }
}
