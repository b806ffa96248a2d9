package io.nn.lpop;

/**
 * Stand-in for androidx.navigation's internal lambda over a navigator state and a back stack
 * entry; caseId selects its body.
 */
public final class EntryLambda {
    public final int caseId;
    public final NavigatorHost host;
    public final BackStackEntry entry;

    public EntryLambda(int caseId, NavigatorHost host, BackStackEntry entry) {
        this.caseId = caseId;
        this.host = host;
        this.entry = entry;
    }
}
