package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's SavedStateHandleAttacher observer.
 */
public final class ag2 implements androidx.lifecycle.LifecycleObserver {
    public final rn2 provider;
    public final int caseId;

    public ag2(rn2 provider, int caseId) {
        this.provider = provider;
        this.caseId = caseId;
    }
}
