package io.nn.lpop;

/**
 * Stand-in for Room's internal opener of a database from its configuration.
 */
public interface DatabaseOpener {
    Object open(DatabaseConfig config);
}
