/*
 * Wraps one of two AndroidX result contracts, chosen by caseId, and forwards intent creation,
 * result parsing and the synchronous shortcut to it.
 */
package io.nn.lpop;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The splash's result contracts: 1 asks for a permission, 2 starts an activity for its result.
 */
public final class ActivityContract extends ActivityResultContract<Object, Object> {
    public final int caseId;
    private final ActivityResultContract delegate;

    public ActivityContract(int caseId) {
        this.caseId = caseId;
        // Only caseId 1 requests a permission; every other value, not just 2, starts an activity
        // for its result.
        this.delegate = caseId == 1 ? new ActivityResultContracts.RequestPermission()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // Forwarding this lets the permission contract answer at once, without launching anything,
        // when the permission is already granted.
        return delegate.getSynchronousResult(context, input);
    }
}
