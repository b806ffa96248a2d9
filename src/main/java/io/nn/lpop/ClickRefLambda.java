package io.nn.lpop;

import android.view.View;

import com.lansanex.pro.activities.SplashActivity;

/**
 * Click listeners over a shared ValueRef; caseId selects the body.
 */
public final class ClickRefLambda implements View.OnClickListener {
    public final ValueRef ref;
    public final Object target;
    public final Object argument;
    public final int caseId;

    public ClickRefLambda(ValueRef ref, Object target, Object argument, int caseId) {
        this.ref = ref;
        this.target = target;
        this.argument = argument;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 3: {
                // Download: once the file is complete the button installs it, else it downloads.
                SplashActivity activity = (SplashActivity) target;
                if (ref.value != null) {
                    activity.requestInstallPermission();
                } else {
                    activity.getAppViewModel().download((String) argument);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("caseId " + caseId);
        }
    }
}
