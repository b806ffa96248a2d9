package io.nn.lpop;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for kotlinx.coroutines' Dispatchers as the internals read them (q: IO).
 */
public final class rj0 {
    public static final CoroutineContext q = Dispatchers.getIO();
}
