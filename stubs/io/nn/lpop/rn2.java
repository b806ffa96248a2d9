package io.nn.lpop;

import android.os.Bundle;

/**
 * Stand-in for lifecycle-viewmodel-savedstate's internal SavedStateHandlesProvider.
 */
public class rn2 {
    public final xn2.Registry registry;
    public final ej3 owner;
    public Bundle c;

    public rn2(xn2.Registry registry, ej3 owner) {
        this.registry = registry;
        this.owner = owner;
    }

    /** Restores the saved state (here: nothing to restore). */
    public void b() {
    }
}
