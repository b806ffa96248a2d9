package io.nn.lpop;

/**
 * Stand-in for a library-internal coroutine lambda over a wx0 block.
 */
public final class ck {
    public final wx0 block;
    public final Object continuation;
    public final int caseId;

    public ck(wx0 block, Object continuation, int caseId) {
        this.block = block;
        this.continuation = continuation;
        this.caseId = caseId;
    }
}
