package io.nn.lpop;

/**
 * Stand-in for the library-internal item type found in a dz1 sequence.
 */
public class bz1 {
}
