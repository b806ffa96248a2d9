package io.nn.lpop;

public final class ThreadOwner {
    /**
     * Shared sentinel node built without an owner thread.
     */
    public static final ThreadOwner EMPTY_NODE = new ThreadOwner(0);
    public volatile Thread owner;
    public volatile ThreadOwner next;

    public ThreadOwner() {
        // Records the creating thread as the owner.
        FutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a node without an owner thread.
    public ThreadOwner(int i) {}
}
