package io.nn.lpop;

/**
 * Stand-in for the library-internal observer lambda that resumes a continuation once its
 * lifecycle is started.
 */
public final class e implements androidx.lifecycle.LifecycleObserver {
    public final Object continuation;
    public final int caseId;

    public e(Object continuation, int caseId) {
        this.continuation = continuation;
        this.caseId = caseId;
    }
}
