package io.nn.lpop;

/**
 * Stand-in for savedstate's SavedStateRegistryOwner, as the library internals see it.
 */
public interface xn2 {
    Registry getSavedStateRegistry();

    androidx.lifecycle.Lifecycle getLifecycle();

    /** Stand-in for SavedStateRegistry: b() is the registered provider, c(key, provider) registers one. */
    class Registry {
        public Object provider;

        public Object b() {
            return provider;
        }

        public void c(String key, Object provider) {
            this.provider = provider;
        }
    }
}
