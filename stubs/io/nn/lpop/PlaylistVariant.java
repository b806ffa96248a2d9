package io.nn.lpop;

import android.net.Uri;

/**
 * Stand-in for media3-exoplayer-hls' HlsMultivariantPlaylist.Variant.
 */
public class PlaylistVariant {
    public Uri url;
}
