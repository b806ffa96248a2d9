package io.nn.lpop;

/**
 * Stand-in for media3's default fallback selection (track exclusion, type 2, for 60 s while
 * other tracks remain).
 */
public final class FallbackPolicy {
    public static FallbackResult selectFallback(FallbackChoices choices, LoadFailure loadFailure) {
        if (choices.numberOfTracks - choices.numberOfExcludedTracks > 1) {
            return new FallbackResult(2, 60000);
        }
        return null;
    }
}
