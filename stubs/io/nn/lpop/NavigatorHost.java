package io.nn.lpop;

/**
 * Stand-in for a navigation Navigator's internal state holder (androidx.navigation internals).
 */
public class NavigatorHost {
}
