package io.nn.lpop;

import android.os.Bundle;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's internal SavedStateHandlesProvider.
 */
public class rn2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final xn2.Registry registry;
    public final androidx.lifecycle.ViewModelStoreOwner owner;
    public Bundle c;

    public rn2(xn2.Registry registry, androidx.lifecycle.ViewModelStoreOwner owner) {
        this.registry = registry;
        this.owner = owner;
    }

    @Override
    public Bundle saveState() {
        return c != null ? c : new Bundle();
    }

    /** Restores the saved state (here: nothing to restore). */
    public void b() {
    }
}
