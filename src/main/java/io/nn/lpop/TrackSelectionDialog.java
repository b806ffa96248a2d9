package io.nn.lpop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import np.NPFog;

/**
 * Dialog with one tab per track type. tabSelections is keyed by track type.
 */
public final class TrackSelectionDialog extends BaseDialogFragment {
    public static final ArraySequence TRACK_TYPES;
    public DismissCallback dismissListener;
    public int titleRes;
    public TrackSource trackSelector;
    public final SparseArray tabSelections = new SparseArray<>();
    public final ArrayList pendingTracks = new ArrayList<>();

    public static final class TrackTab extends BaseFragment {
        public boolean allowMultipleOverrides;
        public boolean allowOverrides;
        public Map overrides;
        public ArrayList tracks;

        /**
         * Defaults come from setupDefaults, as in the outer dialog.
         */
        public TrackTab() {
            setupDefaults();
        }

        @Override
        public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            View inflate = layoutInflater.inflate(NPFog.d(2131558939), viewGroup, false);
            TrackSelectionView trackSelectionView = (TrackSelectionView) inflate.findViewById(NPFog.d(2131362562));
            // The disable option is always shown and multiple overrides are always off. Adaptive
            // selection follows allowMultipleOverrides.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(false);
            trackSelectionView.setAllowAdaptiveSelections(this.allowMultipleOverrides);
            ArrayList tracks = this.tracks;
            boolean allowOverrides = this.allowOverrides;
            Map overrides = this.overrides;
            HashMap overrideMap = trackSelectionView.w;
            ArrayList trackList = trackSelectionView.v;
            trackSelectionView.B = allowOverrides;
            trackSelectionView.C = this;
            // The list and map are cleared before refilling, so recreating the view does not
            // duplicate entries.
            trackList.clear();
            trackList.addAll(tracks);
            overrideMap.clear();
            overrideMap.putAll(TrackSelectionView.a(overrides, tracks, trackSelectionView.y));
            trackSelectionView.c();
            return inflate;
        }
    }

    static {
        // Fixed order in which track types are processed. Null elements are rejected before the
        // sequence is built.
        Object[] numArr = {2, 1, 3, 4};
        ReadOnlyListIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        ArrayElementChecks.checkElementsNotNull(4, numArr);
        TRACK_TYPES = ImmutableSequence.fromArray(4, numArr);
    }

    public TrackSelectionDialog() {
        setupDefaults();
    }

    /**
     * For each track type, the type is disabled when its tab exists with allowOverrides set. Old
     * overrides of that type are then cleared and the tab's overrides added. A type without a tab
     * ends up enabled with no overrides.
     */
    public static void applyOverrides(TrackParams trackParams, TrackSelectionDialog trackSelectionDialog, PlayerHolder playerHolder) {
        Map overrides;
        SparseArray sparseArray = trackSelectionDialog.tabSelections;
        TrackParamsBuilder builder = trackParams.toBuilder();
        for (int i = 0; i < TRACK_TYPES.size; i++) {
            int intValue = ((Integer) TRACK_TYPES.get(i)).intValue();
            TrackTab tab = (TrackTab) sparseArray.get(intValue);
            builder.setTypeDisabled(intValue, tab != null && tab.allowOverrides);
            builder.clearOverridesOfType(intValue);
            TrackTab tab2 = (TrackTab) sparseArray.get(intValue);
            if (tab2 == null) {
                overrides = Collections.EMPTY_MAP;
            } else {
                overrides = tab2.overrides;
            }
            Iterator it = overrides.values().iterator();
            while (it.hasNext()) {
                builder.addOverride((TrackOverride) it.next());
            }
        }
        ((PlaybackEngine) playerHolder.player).setTrackParameters(builder.build());
    }

    @Override
    public final Dialog createDialog() {
        ThemedDialog dialog = new ThemedDialog(getHostContext(), com.lansanex.pro.R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(this.titleRes);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // dismissListener must be set before the dialog is dismissed.
        this.dismissListener.onDismiss(dialogInterface);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(NPFog.d(2131559103), viewGroup, false);
        TabLayout tabLayout = (TabLayout) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.enterAlways));
        TrackViewPager viewPager = (TrackViewPager) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.enterAlwaysCollapsed));
        Button textView = (Button) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.closest));
        Button textView2 = (Button) inflate.findViewById(NPFog.d(com.lansanex.pro.R.id.coil_request_manager));
        viewPager.setAdapter(new TrackPagerAdapter(this, getChildManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden when there is at most one tab.
        tabLayout.setVisibility(this.tabSelections.size() <= 1 ? 8 : 0);
        // Both buttons share one listener class. Actions 0 and 1 tell them apart.
        textView.setOnClickListener(new TrackDialogClickListener(this, 0));
        textView2.setOnClickListener(new TrackDialogClickListener(this, 1));
        return inflate;
    }
}
