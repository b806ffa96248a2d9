package io.nn.lpop

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/*
 * Short names for a few Kotlin standard-library members, as the thinnest classes over the real
 * ones. t12.w / t12.x are kotlin's lazy(mode, initializer) / lazy(initializer), je1 its
 * LazyThreadSafetyMode, be1 / x33 the Lazy they return, c91 kotlin.jvm.internal.Intrinsics,
 * lh2.a Reflection.getOrCreateKotlinClass, uj0.q emptyList().
 */
interface be1<T> : Lazy<T>

class x33<T>(lazy: Lazy<T>) : be1<T>, Lazy<T> by lazy

object je1 {
    @JvmField
    val NONE = LazyThreadSafetyMode.NONE
}

object t12 {
    @JvmStatic
    fun <T> w(mode: LazyThreadSafetyMode, initializer: () -> T): be1<T> = x33(lazy(mode, initializer))

    @JvmStatic
    fun <T> x(initializer: () -> T): x33<T> = x33(lazy(initializer))
}

object c91 {
    @JvmStatic
    fun j(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun k(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}

object lh2 {
    @JvmStatic
    fun a(jClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(jClass)
}

object uj0 {
    @JvmField
    val q: List<Nothing> = emptyList()
}
