package io.nn.lpop;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name this code uses for Kotlin's null checks (kotlin.jvm.internal.Intrinsics);
 * each method is Intrinsics' own.
 */
public final class RuntimeChecks {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
