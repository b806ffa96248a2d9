package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel's ViewModelStoreOwner, as the library internals see it.
 */
public interface ej3 {
}
