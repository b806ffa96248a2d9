package io.nn.lpop;

/**
 * Stand-in for the internal initializer lambda of SavedStateHandlesVM.
 */
public final class kw0 {
    public final int caseId;

    public kw0(int caseId) {
        this.caseId = caseId;
    }
}
