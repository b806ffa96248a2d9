/*
 * Reacts to no lifecycle event, unlike the library's observer.
 */
package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's internal SavedStateHandleAttacher observer.
 */
public final class SavedStateHandleAttacher implements androidx.lifecycle.LifecycleObserver {
    public final rn2 provider;
    public final int caseId;

    public SavedStateHandleAttacher(rn2 provider, int caseId) {
        this.provider = provider;
        this.caseId = caseId;
    }
}
