package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's SAVED_STATE_REGISTRY_OWNER_KEY (a CreationExtras
 * key object).
 */
public final class bw {
    public final int caseId;

    public bw(int caseId) {
        this.caseId = caseId;
    }
}
