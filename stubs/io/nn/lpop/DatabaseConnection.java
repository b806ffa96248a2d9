package io.nn.lpop;

/**
 * Stand-in for Room's internal database connection type.
 */
public class DatabaseConnection {
}
