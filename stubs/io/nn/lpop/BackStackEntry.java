package io.nn.lpop;

/**
 * Stand-in for androidx.navigation's back stack entry as the library's internal lambdas see it.
 */
public class BackStackEntry {
}
