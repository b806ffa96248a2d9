package io.nn.lpop;

/**
 * Stand-in for a library-internal suspend block.
 */
public interface SuspendBlock {
}
