package io.nn.lpop;

/**
 * Stand-in for a library-internal coroutine lambda over a SuspendBlock.
 */
public final class SuspendBlockLambda {
    public final SuspendBlock block;
    public final Object continuation;
    public final int caseId;

    public SuspendBlockLambda(SuspendBlock block, Object continuation, int caseId) {
        this.block = block;
        this.continuation = continuation;
        this.caseId = caseId;
    }
}
