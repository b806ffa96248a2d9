package io.nn.lpop;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for media3-exoplayer-hls' HlsMultivariantPlaylist and its variants.
 */
public class VariantPlaylist {
    public final List<PlaylistVariant> variants = new ArrayList<>();
}
