package io.nn.lpop;

/**
 * Stand-in for a library-internal predicate lambda; caseId selects its body.
 */
public final class p4 {
    public final int caseId;

    public p4(int caseId) {
        this.caseId = caseId;
    }

    public boolean test(Object item) {
        return item instanceof bz1;
    }
}
