package io.nn.lpop;

/**
 * Stand-in for the configuration object of BaseContextHelper's library (library internals).
 */
public class HelperConfig {
}
