package io.nn.lpop;

import android.net.Uri;

/**
 * Stand-in for media3-exoplayer-hls' internal HlsPlaylistTracker.PlaylistEventListener.
 */
public interface PlaylistListener {
    void unregister();

    boolean evaluateLoad(Uri uri, LoadFailure loadFailure, boolean forceRetry);
}
