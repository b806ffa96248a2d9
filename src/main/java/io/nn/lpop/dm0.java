package io.nn.lpop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of EventsFragment's view model, read from the fragment itself: 0 its
 * ViewModelStore, 1 its default CreationExtras, 2 its default ViewModelProvider.Factory.
 */
public final class dm0 implements Function0 {
    public final Fragment fragment;
    public final int caseId;

    public dm0(Fragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return this.fragment.getViewModelStore();
            case 1:
                return this.fragment.getDefaultViewModelCreationExtras();
            default:
                return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}
