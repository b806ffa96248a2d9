package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's Encoder.
 */
public interface p03 {
}
