package io.nn.lpop;

/**
 * Stand-in for lifecycle-viewmodel's VIEW_MODEL_KEY (ViewModelProvider.NewInstanceFactory).
 */
public final class dl3 {
    public static final Object r = new Object();
}
