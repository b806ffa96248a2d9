package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization's PolymorphicKind.
 */
public class pa2 {
}
