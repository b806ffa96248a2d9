/*
 * Feeds the track dialog's pager from the dialog's own state: pendingTracks gives the track types
 * in page order, and tabSelections maps each type to its TrackTab fragment, so the count, fragment
 * and title all follow pendingTracks by position.
 */
package io.nn.lpop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lansanex.pro.R;

/**
 * The track dialog's pages: one TrackTab per track type, in the order the tabs were added.
 */
public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public final TrackSelectionDialog dialog;

    public TrackPagerAdapter(TrackSelectionDialog dialog, FragmentManager fragmentManager) {
        // With this behavior, only the page on screen has its fragment resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dialog = dialog;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.dialog.tabSelections.get((Integer) this.dialog.pendingTracks.get(position));
    }

    @Override
    public int getCount() {
        return this.dialog.pendingTracks.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Type 1 is titled audio, 2 video and 3 text, and any other type falls back to the image
        // title.
        switch ((Integer) this.dialog.pendingTracks.get(position)) {
            case 1:
                return this.dialog.getString(R.string.track_type_audio);
            case 2:
                return this.dialog.getString(R.string.track_type_video);
            case 3:
                return this.dialog.getString(R.string.track_type_text);
            default:
                return this.dialog.getString(R.string.track_type_image);
        }
    }
}
