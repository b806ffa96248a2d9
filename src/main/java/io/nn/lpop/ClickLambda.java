package io.nn.lpop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lansanex.pro.activities.SplashActivity;

/**
 * Click listeners; caseId selects the body, target and argument are the captured values.
 */
public final class ClickLambda implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public ClickLambda(Object target, int caseId) {
        this(caseId, target, null);
    }

    public ClickLambda(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 7:
                // The update screen's secondary button opens its URL.
                ((SplashActivity) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) argument)));
                return;
            case 12:
                // Retry: load the config again.
                ((SplashActivity) target).getAppViewModel().load();
                return;
            default:
                throw new IllegalArgumentException("caseId " + caseId);
        }
    }
}
