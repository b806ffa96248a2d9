package io.nn.lpop;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' withContext as the library internals call it, with a block
 * that is not a suspend lambda.
 */
public final class Builders {
    public static Object withContext(CoroutineContext context, SuspendBlockLambda block) {
        throw new UnsupportedOperationException("library internals: not used by the app");
    }
}
