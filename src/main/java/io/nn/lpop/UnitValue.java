package io.nn.lpop;

import kotlin.Unit;

/**
 * The name this code uses for kotlin.Unit's single value.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
