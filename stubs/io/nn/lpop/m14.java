package io.nn.lpop;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' withContext as the dead internals call it.
 */
public final class m14 {
    public static Object a0(CoroutineContext context, ck block) {
        throw new UnsupportedOperationException("library internals: not used by the app");
    }
}
