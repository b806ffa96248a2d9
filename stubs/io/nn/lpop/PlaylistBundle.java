package io.nn.lpop;

import android.os.SystemClock;

/**
 * Stand-in for DefaultHlsPlaylistTracker's private MediaPlaylistBundle and its exclusion
 * deadline.
 */
public class PlaylistBundle {
    public long excludeUntilMs;

    public static boolean exclude(PlaylistBundle bundle, long durationMs) {
        bundle.excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
        return true;
    }
}
