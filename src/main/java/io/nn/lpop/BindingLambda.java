/*
 * Draws the splash screen's update download from each DownloadState, using the splash binding, the
 * activity and a ValueRef whose non-null value marks a finished download. Case 1 hides the
 * progress row when there is no state or the download failed. Otherwise it shows the percent and
 * sizes, and on the first finished state stores it in the ref and asks the activity for install
 * permission. Any other caseId throws.
 */
package io.nn.lpop;

import android.text.format.Formatter;

import com.lansanex.pro.R;
import com.lansanex.pro.activities.SplashActivity;
import com.lansanex.pro.databinding.ActivitySplashBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas over a binding, a shared ValueRef and an activity; caseId selects the body.
 */
public final class BindingLambda implements Function1 {
    public final ActivitySplashBinding binding;
    public final ValueRef ref;
    public final SplashActivity activity;
    public final int caseId;

    public BindingLambda(ActivitySplashBinding binding, ValueRef ref, SplashActivity activity, int caseId) {
        this.binding = binding;
        this.ref = ref;
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object obj) {
        switch (caseId) {
            case 1: {
                // Shows the update download's progress; a finished download is kept in ref and
                // goes on to the install.
                DownloadState state = (DownloadState) obj;
                if (state == null || state.error != null) {
                    // 8 is View.GONE; 0 below is View.VISIBLE.
                    binding.progressContainer.setVisibility(8);
                    return Unit.INSTANCE;
                }
                binding.progressContainer.setVisibility(0);
                // Multiplying before dividing keeps the integer result from dropping to 0; an
                // unknown total (-1) or zero gives 0. Example: 512 of 2048 bytes gives 25.
                int percent = state.total > 0 ? (int) (state.read * 100 / state.total) : 0;
                binding.downloadProgress.setProgress(percent);
                binding.percentTxt.setText(activity.getString(R.string.download_percent, percent));
                // Math.max keeps the shown total from falling below what was read, as happens
                // while total is -1.
                binding.sizeTxt.setText(activity.getString(R.string.download_size,
                        Formatter.formatShortFileSize(activity, state.read),
                        Formatter.formatShortFileSize(activity, Math.max(state.total, state.read))));
                // The null check makes the install request happen once for this ref, even if a
                // finished state is delivered again.
                if (state.done && ref.value == null) {
                    ref.value = state;
                    activity.requestInstallPermission();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("caseId " + caseId);
        }
    }
}
