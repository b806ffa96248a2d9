package io.nn.lpop;

/**
 * Stand-in for Room's database configuration as its internal lambdas pass it.
 */
public class DatabaseConfig {
}
