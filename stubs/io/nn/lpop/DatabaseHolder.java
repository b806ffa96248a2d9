package io.nn.lpop;

/**
 * Stand-in for Room's internal holder of an open database connection.
 */
public class DatabaseHolder {
    public DatabaseConnection database;
}
