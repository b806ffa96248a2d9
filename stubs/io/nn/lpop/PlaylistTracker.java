package io.nn.lpop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for media3-exoplayer-hls' DefaultHlsPlaylistTracker and the private fields its
 * listener reads.
 */
public class PlaylistTracker {
    public final List<PlaylistListener> listeners = new ArrayList<>();
    public final HashMap<Object, PlaylistBundle> playlistBundles = new HashMap<>();
    public Object primarySnapshot;
    public VariantPlaylist variantPlaylist;
    public Object errorPolicy;
}
