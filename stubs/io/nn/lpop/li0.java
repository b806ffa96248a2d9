package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's VIEW_MODEL_STORE_OWNER_KEY (a CreationExtras key
 * object).
 */
public final class li0 {
    public final int caseId;

    public li0(int caseId) {
        this.caseId = caseId;
    }
}
