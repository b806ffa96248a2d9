/*
 * Static helpers in the companion object cover text spans, Flow-to-LiveData conversion, lifecycle
 * waits, SavedStateHandle creation, drawables, XML attributes, SQLite and serialization
 * descriptors. The only state they share is the reflection cache used by getButtonDrawable. Two
 * pairs depend on each other. enableSavedStateHandles2 must register the SavedStateHandlesProvider
 * before createSavedStateHandle2 can find it under the same name. getPolymorphicKind relies on
 * nonInlineDescriptor to unwrap inline map keys. Many helpers branch on Build.VERSION.SDK_INT and
 * use a different platform call at each API level.
 */
package io.nn.lpop

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.SQLException
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.CompoundButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.lang.reflect.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser

/**
 * Subclasses only have to supply handleList; every helper sits in the companion object, so callers
 * use them without an instance.
 */
abstract class CompatUtils {
    abstract fun handleList(items: ArrayList<*>)

    companion object {
        val easingNames = arrayOf("standard", "accelerate", "decelerate", "linear")
        // Aliases for the lifecycle CreationExtras keys that createSavedStateHandle2 reads.
        val savedStateRegistryOwnerKey = SAVED_STATE_REGISTRY_OWNER_KEY
        val viewModelStoreOwnerKey = VIEW_MODEL_STORE_OWNER_KEY
        val defaultArgsKey = DEFAULT_ARGS_KEY

        // Replaces rather than stacks a span: any span of the same class that covers exactly
        // start..end with exclusive flags is removed first, then the new span is set with the same
        // flags.
        fun setExclusiveSpan(
            spannable: SpannableStringBuilder,
            span: Any,
            start: Int,
            end: Int
        ) {
            // getSpans also returns spans that only overlap the range; the start, end and flag
            // checks limit removal to exact duplicates.
            spannable.getSpans(start, end, span::class.java).forEach { existingSpan ->
                if (spannable.getSpanStart(existingSpan) == start &&
                    spannable.getSpanEnd(existingSpan) == end &&
                    spannable.getSpanFlags(existingSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    spannable.removeSpan(existingSpan)
                }
            }

            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun <T> toLiveData(flow: Flow<T>): LiveData<T> {
            return flow.asLiveData()
        }

        // The same conversion, as Java callers (the splash) name it.
        @JvmStatic
        fun <T> toObservable(flow: Flow<T>): LiveData<T> = toLiveData(flow)

        // Suspends until the lifecycle has reached at least STARTED
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // If the state is already STARTED or RESUMED, the call returns at once without
            // suspending.
            if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) return

            // The observer is kept outside the suspending block so the finally clause can detach
            // it whether the coroutine resumed or was cancelled.
            var observer: LifecycleObserver? = null
            try {
                // The coroutine resumes only when the continuation handed to the observer below is
                // resumed.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = e(continuation, 0)
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        // Returns a map capacity for expectedSize entries at a load factor of 0.75. For example, 2
        // gives 3, 12 gives ceil(16.0) = 16, and anything from 1073741824 up gives Int.MAX_VALUE,
        // which keeps the double-to-int step from overflowing.
        fun mapCapacity(expectedSize: Int): Int {
            return if (expectedSize < 3) {
                b22.h(expectedSize, "expectedSize")
                expectedSize + 1
            } else if (expectedSize < 1073741824) Math.ceil(expectedSize.toDouble() / 0.75)
                .toInt() else Int.MAX_VALUE
        }

        // Unwraps inline descriptors recursively through element 0 until a non-inline descriptor
        // is reached. A contextual descriptor is returned unchanged after the qt3.n call.
        fun nonInlineDescriptor(
            descriptor: SerialDescriptor,
            module: SerializersModule
        ): SerialDescriptor {
            if (descriptor.kind == SerialKind.CONTEXTUAL) {
                qt3.n(descriptor)
                return descriptor
            }
            return if (descriptor.isInline) nonInlineDescriptor(
                descriptor.getElementDescriptor(0),
                module
            ) else descriptor
        }

        // Builds the SavedStateHandle for one ViewModel key, or returns the one already stored for
        // that key. Missing registry owner, store owner or ViewModel key throws
        // IllegalArgumentException. Missing default args are allowed.
        fun createSavedStateHandle2(extras: CreationExtras): SavedStateHandle {
            val savedStateRegistryOwner =
                extras[savedStateRegistryOwnerKey]
                    ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            val viewModelStoreOwner =
                extras[viewModelStoreOwnerKey]
                    ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
            val defaultArgs = extras[defaultArgsKey]
            val key =
                extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY]
                    ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
            // This lookup uses the name that enableSavedStateHandles2 registers, so without that
            // earlier call the lookup fails and IllegalStateException is thrown.
            val provider = savedStateRegistryOwner.savedStateRegistry.getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider")
                    as? rn2
                ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            val store = getSavedStateHandlesVM(viewModelStoreOwner).b
            // A cached handle for this key wins, so restored state and default args are read only
            // the first time per key.
            val viewModel = store[key] as SavedStateHandle?

            if (viewModel != null) {
                return viewModel
            }
            provider.b()
            val savedState = provider.c
            var restoredState: Bundle? = null
            // Saved state for a key is used once: its entry is removed, and once no keys remain
            // provider.c is dropped. A key that is present but holds a null bundle still counts as
            // restored and becomes an empty bundle.
            if (savedState != null && savedState.containsKey(key)) {
                restoredState = savedState.getBundle(key)
                if (restoredState == null) {
                    restoredState =
                        bundleOf()
                }
                savedState.remove(key)
                if (savedState.isEmpty()) {
                    provider.c = null
                }
            }

            // Restored state takes precedence over default args. With neither, the handle starts
            // empty.
            val finalState = restoredState ?: defaultArgs

            val newViewModel = if (finalState == null) SavedStateHandle()
            else {
                val classLoader =
                    SavedStateHandle::class.java.classLoader!!
                // The bundle is given SavedStateHandle's class loader before its contents are
                // turned into a map.
                finalState.classLoader = classLoader
                SavedStateHandle(SavedStateBundles.toMap(finalState))
            }
            store[key] = newViewModel
            return newViewModel
        }

        // A null drawable comes back as null. With a tint, the result is a wrapped, mutated
        // drawable, not the object passed in, so callers must use the return value.
        fun tintDrawable(
            drawable: Drawable?,
            tint: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ): Drawable? {
            val compatTintMode = Build.VERSION.SDK_INT < 23
            var drawable: Drawable? = drawable
            if (drawable != null) {
                if (tint != null) {
                    drawable = DrawableCompat.wrap(drawable)
                    // mutate keeps the tint from spreading to other drawables that share the same
                    // constant state.
                    drawable = drawable.mutate()
                    DrawableCompat.setTintList(drawable, tint)
                    if (tintMode != null) {
                        drawable.setTintMode(tintMode)
                    }
                } else if (compatTintMode) {
                    // Below API 23 the drawable is mutated even without a tint, and the original
                    // object is returned.
                    drawable.mutate()
                }
            }
            return drawable
        }

        fun getSavedStateHandlesVM(
            extra: ViewModelStoreOwner
        ): sn2 {
            // The result is cast to sn2; createSavedStateHandle2 uses its b field as the per-key
            // handle store.
            val provider = go2.g(extra, kw0(2))
            return ((provider.q as s93).t(
                lh2.a(sn2::class.java),
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as sn2)
        }

        // Registers the SavedStateHandlesProvider once per owner. The owner's lifecycle must still
        // be INITIALIZED or CREATED, and the owner must also be a ViewModelStoreOwner, or the cast
        // throws ClassCastException.
        fun enableSavedStateHandles2(owner: xn2) {
            val currentState: Lifecycle.State = owner.lifecycle.currentState
            val requirement = currentState === Lifecycle.State.INITIALIZED || currentState === Lifecycle.State.CREATED
            if (!requirement) {
                throw IllegalArgumentException("Failed requirement.")
            }
            // Registration and the attacher observer are added only when savedStateRegistry.b()
            // returns null. Otherwise nothing is done.
            if (owner.savedStateRegistry.b() == null) {
                val viewModelStoreOwner = owner as ViewModelStoreOwner
                val savedStateHandle: rn2 = rn2(owner.savedStateRegistry, viewModelStoreOwner)
                owner.savedStateRegistry.c("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateHandle)
                owner.getLifecycle().addObserver(SavedStateHandleAttacher(savedStateHandle, 5))
            }
        }

        // Map equality by entry sets. The same instance is always equal, a non-map value never is,
        // and {a=1} equals another map holding a=1 whatever its implementation.
        fun mapEquals(
            value: Any?,
            other: Map<*, *>
        ): Boolean {
            if (other === value) return true
            return if (value is Map<*, *>) other.entries == value.entries
            else false
        }

        // Runs one step of the prepared statement. if3.e receives the statement on both paths,
        // with the throwable on failure or null on success, and the original throwable is
        // rethrown.
        fun executeSql(
            driver: SQLiteConnection,
            sql: String
        ) {
            val statement = driver.prepare(sql)
            try {
                statement.step()
            } catch (e: Throwable) {
                if3.e(statement, e)
                throw e
            }
            if3.e(statement, null)
        }

        fun firstOf(containers: ContainerSequence): ContainerItem? {
            // Returns the first element accepted by ItemPredicate(23), or null when none is
            // accepted.
            return containers.filter(ItemPredicate(23)).firstOrNull() as ContainerItem?
        }

        // From API 23 on, the job is delegated to CompoundButtonCompat. Older levels read the
        // private mButtonDrawable field by reflection.
        fun getButtonDrawable(button: CompoundButton): Drawable? {
            if (Build.VERSION.SDK_INT >= 23) {
                return CompoundButtonCompat.getButtonDrawable(button)
            }
            // The field lookup is tried at most once per process. A missing field leaves the
            // cached field null, so later calls go straight to returning null.
            if (!sCheckedField) {
                try {
                    sButtonDrawableField =
                        CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                    sButtonDrawableField?.setAccessible(true)
                } catch (e: NoSuchFieldException) {
                    Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
                }
                sCheckedField = true
            }
            val buttonDrawableField = sButtonDrawableField
            if (buttonDrawableField != null) {
                try {
                    return buttonDrawableField[button] as Drawable?
                } catch (e2: IllegalAccessException) {
                    Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e2)
                    // After an access failure the cached field is cleared, so later calls return
                    // null without trying again.
                    sButtonDrawableField = null
                }
            }
            return null
        }
        // Cache state shared by all getButtonDrawable calls; sCheckedField records that the lookup
        // was already tried.
        var sCheckedField = false
        var sButtonDrawableField: Field? = null

        fun obtainAttributes(
            res: Resources, theme: Resources.Theme?, set: AttributeSet?,
            attrs: IntArray?
        ): TypedArray {
            // Without a theme, attributes are resolved unthemed. With one, they are resolved as
            // styled attributes with no default style attribute or resource.
            return if (theme == null) {
                res.obtainAttributes(set, attrs)
            } else theme.obtainStyledAttributes(set, attrs, 0, 0)
        }

        fun hasAttribute(parser: XmlPullParser, attribute: String): Boolean {
            // Only attributes in the android namespace are checked; an attribute of the same name
            // in another namespace counts as absent.
            return parser.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                attribute
            ) != null
        }

        fun getStringAttribute(
            typedArray: TypedArray,
            parser: XmlPullParser,
            attribute: String,
            index: Int
        ): String? {
            // Returns null when the XML does not set the attribute, even if the typed array could
            // supply a value at that index.
            return if (!hasAttribute(
                    parser,
                    attribute
            )
            ) null else typedArray.getString(
                index
            )
        }

        // Always throws. Code 19 with message "busy" gives "Error code: 19, message: busy", and a
        // null message leaves off the message part.
        fun throwSqlError(code: Int, message: String?) {
            throw SQLException(buildString {
                append("Error code: " + code)
                if (message != null) {
                    append(", message: ".plus(message))
                }
            })
        }

        // A ColorDrawable becomes a single-color list. A ColorStateListDrawable is read only on
        // API 29 and up. Every other drawable gives null.
        fun getColorStateList(drawable: Drawable): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.getColor())
            }
            return if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable
            ) {
                drawable.colorStateList
            } else null
        }

        suspend fun withContextHelper(
            context: SuspendBlock
        ): Any? {
            // Runs the block on Dispatchers.IO and returns its result to the caller's context.
            return Builders.withContext(Dispatchers.IO, SuspendBlockLambda(context, null, 3))
        }

        // From API 30 any path is accepted. On API 29 a path rejected with
        // IllegalArgumentException is ignored. Below that, only convex paths are set, and others
        // leave the outline as it was.
        fun setConvexPath(outline: Outline, path: Path) {
            if (Build.VERSION.SDK_INT >= 30) {
                outline.setPath(path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    outline.setConvexPath(
                        (path)
                    )
                } catch (e: IllegalArgumentException) {
                    // Ignored.
                }
            } else if (path.isConvex) {
                outline.setConvexPath(path)
            }
        }

        fun setDrawableTint(drawable: Drawable, color: Int) {
            // A color of 0 clears the tint instead of applying it.
            val isColorValid = color != 0
            // On API 21 only, a SRC_IN color filter stands in for the tint, and clearing removes
            // the filter.
            if (Build.VERSION.SDK_INT == 21) {
                if (isColorValid) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable.setColorFilter(null)
                }
            } else {
                if (isColorValid) {
                    drawable.setTint(color)
                } else {
                    drawable.setTintList(null)
                }
            }
        }

        // With no attribute in the XML, the result is an ix0 with color 0. A literal color is
        // returned without resolving a resource, and anything else is inflated from its resource
        // id.
        fun loadComplexColor(
            typedArray: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            name: String,
            index: Int
        ): ix0 {
            if (!hasAttribute(
                    parser,
                    name
            )
            ) {
                return ix0(null as Shader?, null as ColorStateList?, 0)
            }
            val value = TypedValue()
            typedArray.getValue(index, value)
            // Types 28 to 31 are TypedValue's color-int range, TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT. For example, #FF0000 is type 29 with data 0xFFFF0000, and that
            // data becomes the color.
            if (value.type < 28 || value.type > 31) {
                // Try to inflate it as a complex color resource.
                val resources: Resources = typedArray.resources
                val resId: Int = typedArray.getResourceId(index, 0)
                var complexColor: ix0? =
                    null
                try {
                    complexColor = ix0.d(
                        resources,
                        resId,
                        theme
                    )
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                }
                // When inflation throws or yields null, the method falls through to a color-0
                // result.
                if (complexColor != null) {
                    return complexColor
                }
            } else {
                // Set up as an unresolved color
                return ix0(null as Shader?, null as ColorStateList?, value.data)
            }
            return ix0(null as Shader?, null as ColorStateList?, 0)
        }

        // Never returns normally: if none of the calls before it throws, the last line throws.
        // When simpleName is null, the class's toString is used as its name.
        fun throwInvalidValue(serializer: PolymorphicSerializerBase, encoder: Encoder, value: Any) {
            val baseClass = serializer.a
            if (baseClass.d(value)) {
                cc3.A(1, null)
            }
            val valueClass = lh2.a(value.javaClass)
            val className = valueClass.simpleName
            vn.z(baseClass, className ?: valueClass.toString())
            throw NullPointerException()
        }

        // Like throwInvalidValue, this method ends by throwing when the earlier calls do not.
        fun throwSerializationError(serializer: PolymorphicSerializerBase, decoder: CompositeDecoder, className: String?) {
            decoder.serializersModule
            val baseClass = serializer.a
            cc3.A(1, null)
            vn.z(baseClass, className)
            throw NullPointerException()
        }

        // Sorts a descriptor into a jp3 kind: any polymorphic kind gives POLY_OBJ, lists give
        // LIST, maps give MAP after the key check, and every other kind gives OBJ.
        fun getPolymorphicKind(na: Json, descriptor: SerialDescriptor): jp3 {
            return when(descriptor.kind) {
                is PolymorphicKind -> jp3.POLY_OBJ
                StructureKind.LIST -> jp3.LIST
                StructureKind.MAP -> {
                    // Map keys must have a primitive or enum kind; any other key kind throws.
                    val keyDescriptor = nonInlineDescriptor(descriptor.getElementDescriptor(0), na.serializersModule)
                    when (keyDescriptor.kind) {
                        is PrimitiveKind, SerialKind.ENUM -> jp3.MAP
                        else -> throw aj.c(keyDescriptor)
                    }
                }
                else -> jp3.OBJ
            }
        }
    }
}
