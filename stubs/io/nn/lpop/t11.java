package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's DEFAULT_ARGS_KEY (a CreationExtras key object).
 */
public final class t11 {
    public final int caseId;

    public t11(int caseId) {
        this.caseId = caseId;
    }
}
