package io.nn.lpop

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Edge-to-edge (API 35): the main content is padded by the system bars. */
class InsetsPaddingListener(kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}

/** Edge-to-edge (API 35): the drawer is padded by the status and navigation bars only. */
class InsetsHandler(kind: Int) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom)
        return insets
    }
}

/** Hands a view's insets to a handler function. */
class InsetsListenerAdapter(private val handler: (View, WindowInsetsCompat) -> WindowInsetsCompat, kind: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = handler(v, insets)
}
