package io.nn.lpop

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import com.lansanex.pro.R
import com.lansanex.pro.activities.MainActivity

/** What the back handler keeps between presses: the hint shown after the first press on TV. */
class CapturedRef {
    @JvmField
    var element: Toast? = null
}

/** Whether back was pressed once already, within the last two seconds (TV). */
class CapturedState {
    @JvmField
    var element = false
}

/**
 * Back: closes the drawer, else closes the search, else goes up; on the start screen it finishes,
 * on TV only when back is pressed twice within two seconds.
 */
class BackPressHandler(
    private val activity: MainActivity,
    private val isTv: Boolean,
    private val pressed: CapturedState,
    private val hint: CapturedRef
) {
    fun handle() {
        val binding = activity.binding
        when {
            binding.rootView.isDrawerOpen(GravityCompat.START) -> binding.rootView.closeDrawer(GravityCompat.START)
            binding.toolbar.hasExpandedActionView() -> binding.toolbar.collapseActionView()
            isTv && binding.tvTop.searchViewTv.isVisible -> activity.setSearchMode(false)
            activity.navController.navigateUp() -> Unit
            isTv && !pressed.element -> {
                pressed.element = true
                hint.element = Toast.makeText(activity, R.string.main_press_back_again, Toast.LENGTH_SHORT)
                    .also { it.show() }
                Handler(Looper.getMainLooper()).postDelayed({ pressed.element = false }, 2000)
            }
            else -> {
                hint.element?.cancel()
                activity.finish()
            }
        }
    }
}

/** The activity's back callback: always enabled, it hands every back press to the handler. */
class BackCallback(private val handler: BackPressHandler) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        handler.handle()
    }
}
