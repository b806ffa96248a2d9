package io.nn.lpop;

import android.content.DialogInterface;
import android.view.View;

/**
 * The track dialog's buttons: 0 cancels, 1 applies the tabs' choices; both then close the dialog.
 */
public final class TrackDialogClickListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;
    public final int action;

    public TrackDialogClickListener(TrackSelectionDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 1) {
            this.dialog.trackSelector.onClick(this.dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        this.dialog.dismiss();
    }
}
