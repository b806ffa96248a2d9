package io.nn.lpop;

/**
 * Stand-in for a key/value pair passed to the library's bundleOf.
 */
public class i62 {
    public String first;
    public Object second;
}
