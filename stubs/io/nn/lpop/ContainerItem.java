package io.nn.lpop;

/**
 * Stand-in for the library-internal item type found in a ContainerSequence.
 */
public class ContainerItem {
}
