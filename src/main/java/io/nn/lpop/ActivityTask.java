package io.nn.lpop;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.chip.ChipGroup;
import com.lansanex.pro.activities.PlayerActivity;

/**
 * Work the player posts to a view, to run after the current UI pass. `task` picks the body.
 */
public final class ActivityTask implements Runnable {
    public final PlayerActivity activity;
    public final int task;

    public ActivityTask(PlayerActivity activity, int task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 2:
                // Scrolls the episode chips so that the checked one is in view.
                ChipGroup chipGroup = this.activity.getBinding().episodes;
                View chip = chipGroup.findViewById(chipGroup.getCheckedChipId());
                if (chip != null && chipGroup.getParent() instanceof HorizontalScrollView) {
                    ((HorizontalScrollView) chipGroup.getParent()).smoothScrollTo(chip.getLeft(), 0);
                }
                return;
            default:
                return;
        }
    }
}
