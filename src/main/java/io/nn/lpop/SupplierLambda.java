package io.nn.lpop;

import androidx.lifecycle.ViewModelProvider;

import com.lansanex.pro.activities.SplashActivity;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas; caseId selects the body, target is the captured value.
 */
public final class SupplierLambda implements Function0 {
    public final Object target;
    public final int caseId;

    public SupplierLambda(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 5: {
                // The splash's view model, kept by the activity's view-model store and built for
                // this activity's application.
                SplashActivity activity = (SplashActivity) target;
                ViewModelProvider.AndroidViewModelFactory factory =
                        new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
                return new ViewModelHolder(new ViewModelProvider(activity, factory).get(AppViewModel.class));
            }
            default:
                throw new IllegalArgumentException("caseId " + caseId);
        }
    }
}
