package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's PrimitiveKind.
 */
public class wb2 {
}
