/*
 * Builds and shows a dialog for choosing a player's tracks by track type. createForPlayer makes
 * one TrackTab for each type in TRACK_TYPES that has current track groups, seeds it from the
 * player's track selection parameters, and sets trackSelector to apply the tabs to the player.
 * Each tab's TrackSelectionView writes the user's changes back into that tab's fields, and
 * applyOverrides turns all the tabs into a new parameter set. createView lays the tabs out in a
 * pager with cancel and OK buttons, and onDismiss passes the dismissal on to dismissListener.
 */
package io.nn.lpop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;

import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.lansanex.pro.ui.HeightWrappingViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import np.NPFog;

public final class TrackSelectionDialog extends BaseDialogFragment {
    /**
     * Fixed type order, used both to build the tabs and to apply them.
     */
    public static final ImmutableList<Integer> TRACK_TYPES;
    /**
     * onDismiss calls this without a null check, so it must be set before the dialog is dismissed.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public int titleRes;
    public DialogInterface.OnClickListener trackSelector;
    /**
     * TrackTab per track type, holding only the types that had groups.
     */
    public final SparseArray tabSelections = new SparseArray<>();
    /**
     * Track types in the order their tabs were added.
     */
    public final ArrayList pendingTracks = new ArrayList<>();

    public static final class TrackTab extends BaseFragment {
        /**
         * Passed to setAllowAdaptiveSelections in the view; multiple overrides stay off
         * regardless.
         */
        public boolean allowMultipleOverrides;
        /**
         * Holds the type's disabled flag: it is seeded from disabledTrackTypes, replaced by the
         * view's disabled choice and passed to setTrackTypeDisabled.
         */
        public boolean allowOverrides;
        /**
         * Overrides keyed as the view returns them; only the values are applied.
         */
        public Map overrides;
        public ArrayList tracks;

        public TrackTab() {
            setupDefaults();
        }

        @Override
        public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            View inflate = layoutInflater.inflate(NPFog.d(2131558939), viewGroup, false);
            TrackSelectionView trackSelectionView = (TrackSelectionView) inflate.findViewById(NPFog.d(2131362562));
            // The view offers a disable choice and allows at most one override.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(false);
            trackSelectionView.setAllowAdaptiveSelections(this.allowMultipleOverrides);
            ArrayList tracks = this.tracks;
            boolean allowOverrides = this.allowOverrides;
            Map overrides = this.overrides;
            // The list and map are cleared before refilling, so recreating the view does not
            // duplicate entries.
            // The view reports each change of the choice back into this tab.
            trackSelectionView.init(tracks, allowOverrides, overrides, null, (isDisabled, newOverrides) -> {
                // Each change replaces both fields, so the tab holds the view's latest choice for
                // applyOverrides.
                this.allowOverrides = isDisabled;
                this.overrides = newOverrides;
            });
            return inflate;
        }
    }

    static {
        Object[] numArr = {2, 1, 3, 4};
        TRACK_TYPES = (ImmutableList) ImmutableList.copyOf(numArr);
    }

    public TrackSelectionDialog() {
        setupDefaults();
    }

    /**
     * A dialog with a tab for each track type the player's current tracks hold, set up from the
     * player's track selection parameters; OK applies the tabs' choices to the player.
     */
    public static TrackSelectionDialog createForPlayer(Player player, DialogInterface.OnDismissListener onDismiss) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        TrackSelectionParameters params = player.getTrackSelectionParameters();
        for (int type : TRACK_TYPES) {
            ArrayList<Tracks.Group> groups = new ArrayList<>();
            // Current tracks are read once, at creation, so the tabs do not follow later track
            // changes.
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() == type) {
                    groups.add(group);
                }
            }
            // A type with no groups gets no tab, so it has no page.
            if (!groups.isEmpty()) {
                TrackTab tab = new TrackTab();
                tab.tracks = groups;
                tab.allowOverrides = params.disabledTrackTypes.contains(type);
                // Only the overrides on this type's groups are carried into the tab.
                tab.overrides = TrackSelectionView.filterOverrides(params.overrides, groups, false);
                tab.allowMultipleOverrides = true;
                dialog.tabSelections.put(type, tab);
                dialog.pendingTracks.add(type);
            }
        }
        dialog.titleRes = com.lansanex.pro.R.string.track_selection_title;
        // params is captured now, so applying builds on the parameters from when the dialog was
        // made, not on any set since.
        dialog.trackSelector = (dialogInterface, which) -> applyOverrides(params, dialog, player);
        dialog.dismissListener = onDismiss;
        return dialog;
    }

    /**
     * Runs over every type in TRACK_TYPES, not just those with a tab: a type with no tab ends up
     * enabled with its overrides cleared. Example: if the third type had no groups, it is left
     * enabled and free of overrides.
     */
    public static void applyOverrides(TrackSelectionParameters trackParams, TrackSelectionDialog trackSelectionDialog, Player player) {
        Map overrides;
        SparseArray sparseArray = trackSelectionDialog.tabSelections;
        TrackSelectionParameters.Builder builder = trackParams.buildUpon();
        for (int i = 0; i < TRACK_TYPES.size(); i++) {
            int intValue = ((Integer) TRACK_TYPES.get(i)).intValue();
            TrackTab tab = (TrackTab) sparseArray.get(intValue);
            builder.setTrackTypeDisabled(intValue, tab != null && tab.allowOverrides);
            // Clearing before adding keeps old overrides of this type from surviving next to the
            // tab's.
            builder.clearOverridesOfType(intValue);
            TrackTab tab2 = (TrackTab) sparseArray.get(intValue);
            if (tab2 == null) {
                overrides = Collections.EMPTY_MAP;
            } else {
                overrides = tab2.overrides;
            }
            Iterator it = overrides.values().iterator();
            while (it.hasNext()) {
                builder.addOverride((TrackSelectionOverride) it.next());
            }
        }
        // All types go into one parameter set, which is handed to the player in a single call.
        player.setTrackSelectionParameters(builder.build());
    }

    @Override
    public final Dialog createDialog() {
        AppCompatDialog dialog = new AppCompatDialog(getHostContext(), com.lansanex.pro.R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(this.titleRes);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The base dismissal runs before the listener is told.
        super.onDismiss(dialogInterface);
        this.dismissListener.onDismiss(dialogInterface);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(NPFog.d(2131559103), viewGroup, false);
        TabLayout tabLayout = (TabLayout) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.track_selection_dialog_tab_layout));
        HeightWrappingViewPager viewPager = (HeightWrappingViewPager) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.track_selection_dialog_view_pager));
        Button textView = (Button) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.track_selection_dialog_cancel_button));
        Button textView2 = (Button) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.track_selection_dialog_ok_button));
        viewPager.setAdapter(new TrackPagerAdapter(this, getChildManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden when there is one tab or none.
        tabLayout.setVisibility(this.tabSelections.size() <= 1 ? 8 : 0);
        // One listener class serves both buttons, with code 0 on cancel and 1 on OK.
        textView.setOnClickListener(new TrackDialogClickListener(this, 0));
        textView2.setOnClickListener(new TrackDialogClickListener(this, 1));
        return inflate;
    }
}
