package io.nn.lpop;

/**
 * Stand-in for media3's LoadErrorHandlingPolicy.FallbackSelection.
 */
public class FallbackResult {
    public final int type;
    public final long durationMs;

    /**
     * Unlike media3, a negative durationMs is not rejected.
     */
    public FallbackResult(int type, long durationMs) {
        this.type = type;
        this.durationMs = durationMs;
    }
}
