package io.nn.lpop;

/**
 * Stand-in for the AbstractFuture internals (androidx.concurrent / guava) whose waiter node
 * ThreadOwner is: the helper that sets a waiter's thread.
 */
public final class FutureBase {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /** Stand-in for AbstractFuture's AtomicHelper. */
    public static final class AtomicHelper {
        public void putThread(ThreadOwner waiter, Thread thread) {
            waiter.owner = thread;
        }
    }
}
