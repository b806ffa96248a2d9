package io.nn.lpop;

/**
 * Stand-in for kotlinx.serialization-json's internal WriteMode.
 */
public enum jp3 {
    OBJ, LIST, MAP, POLY_OBJ
}
