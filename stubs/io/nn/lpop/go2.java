package io.nn.lpop;

/**
 * Stand-in for library internals the dead code reaches: ViewModelProvider creation (g) and a
 * serializers module.
 */
public class go2 {
    public Object q;

    public static go2 g(androidx.lifecycle.ViewModelStoreOwner owner, kw0 initializer) {
        go2 provider = new go2();
        provider.q = new s93();
        return provider;
    }
}
