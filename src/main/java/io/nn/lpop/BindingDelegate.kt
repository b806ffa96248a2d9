package io.nn.lpop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View-binding property: binds the owner's current root view with the binding class's static
 * bind(View), and binds again once the root view has changed (a fragment's view is recreated).
 */
class BindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val rootView: () -> View
) : ReadOnlyProperty<Any, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val view = rootView()
        val current = binding
        if (current != null && boundView === view) return current
        @Suppress("UNCHECKED_CAST")
        val bound = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
        binding = bound
        boundView = view
        return bound
    }
}

fun <T : ViewBinding> viewBinding(fragment: Fragment, bindingClass: Class<T>): BindingDelegate<T> =
    BindingDelegate(bindingClass) { fragment.requireView() }

fun <T : ViewBinding> viewBinding(activity: Activity, bindingClass: Class<T>): BindingDelegate<T> =
    BindingDelegate(bindingClass) { activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) }
