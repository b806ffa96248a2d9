/*
 * Reacts to a failed playlist load by possibly excluding the failed playlist for a while. Only
 * when the tracker has no primary snapshot does it count the variants still excluded, ask
 * FallbackPolicy for a fallback and exclude the failed URI's bundle. It returns false in every
 * case.
 */
package io.nn.lpop;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

public final class ExclusionListener implements PlaylistListener {
    public final PlaylistTracker loader;

    public ExclusionListener(PlaylistTracker tracker) {
        this.loader = tracker;
    }

    @Override
    public final void unregister() {
        this.loader.listeners.remove(this);
    }

    @Override
    public final boolean evaluateLoad(Uri uri, LoadFailure loadFailure, boolean z) {
        HashMap hashMap;
        FallbackResult selection;
        hashMap = this.loader.playlistBundles;
        if (this.loader.primarySnapshot == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            VariantPlaylist playlist = this.loader.variantPlaylist;
            String str = PlatformInfo.DEVICE_DESCRIPTION;
            List<PlaylistVariant> list = playlist.variants;
            int i = 0;
            // A variant counts as excluded while now is before its bundle's excludeUntilMs, and
            // variants with no bundle are skipped. Example: with 4 variants, one of them excluded
            // until later, i ends at 1.
            for (int i2 = 0; i2 < list.size(); i2++) {
                PlaylistBundle bundle = (PlaylistBundle) hashMap.get(list.get(i2).url);
                if (bundle != null && elapsedRealtime < bundle.excludeUntilMs) {
                    i++;
                }
            }
            FallbackChoices choices = new FallbackChoices(1, 0, this.loader.variantPlaylist.variants.size(), i);
            this.loader.errorPolicy.getClass();
            selection = FallbackPolicy.selectFallback(choices, loadFailure);
            // Only a type-2 selection excludes the bundle; a null selection or any other type
            // leaves it alone.
            if (selection != null && selection.type == 2) {
                PlaylistBundle failedBundle = (PlaylistBundle) hashMap.get(uri);
                if (failedBundle != null) {
                    PlaylistBundle.exclude(failedBundle, selection.durationMs);
                }
            }
        }
        return false;
    }
}
