package io.nn.lpop

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.lansanex.pro.R
import com.lansanex.pro.activities.MainActivity
import java.lang.ref.WeakReference

/** Bottom navigation: a tapped item navigates to the destination of the same id. */
class NavItemSelectedListener(private val navController: NavController, kind: Int) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)
}

/** Bottom navigation: checks the item of the current destination, while the view still exists. */
class BottomNavDestinationListener(
    private val viewRef: WeakReference<NavigationBarView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
                return
            }
        }
    }
}

/**
 * Toolbar: the title is the destination's label (its {argument} parts filled in); a top-level
 * destination shows the drawer icon, any other the up arrow.
 */
class ToolbarDestinationListener(toolbar: Toolbar, private val configuration: AppBarConfiguration) :
    NavController.OnDestinationChangedListener {
    private val toolbarRef = WeakReference(toolbar)
    private var arrow: DrawerArrowDrawable? = null

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val toolbar = toolbarRef.get()
        if (toolbar == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        destination.fillInLabel(toolbar.context, arguments)?.let { toolbar.title = it }
        val topLevel = configuration.isTopLevelDestination(destination)
        if (topLevel && configuration.openableLayout == null) {
            toolbar.navigationIcon = null
            return
        }
        val icon = arrow ?: DrawerArrowDrawable(toolbar.context).also { arrow = it }
        icon.progress = if (topLevel) 0f else 1f
        toolbar.navigationIcon = icon
    }
}

/** The toolbar's navigation button: NavigationUI's navigateUp (opens the drawer on a top-level screen). */
class NavUpClickListener(kind: Int, private val navController: NavController, private val configuration: AppBarConfiguration) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationUI.navigateUp(navController, configuration)
    }
}

/** AppBarConfiguration's fallback when navigating up fails: nothing else is done. */
class NavigateUpFallback : () -> Boolean {
    override fun invoke(): Boolean = false
}

/**
 * Any change of screen leaves search mode and marks the screen in the drawer. The toolbar's title
 * names the screen on TV too, where it is hidden: openContent reads it.
 */
class DestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        destination.fillInLabel(activity, arguments)?.let { activity.binding.toolbar.title = it }
        activity.binding.toolbar.collapseActionView()
        activity.setSearchMode(false)
        activity.binding.navView.setCheckedItem(destination.id)
    }
}

/** Drawer and toolbar menu items: the tools, or the destination of the item's id. */
class MenuItemHandler(private val activity: MainActivity) :
    NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.binding.rootView.closeDrawer(GravityCompat.START)
        return onMenuItemClick(item)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            R.id.item_history -> 1
            R.id.item_clear_history -> 2
            R.id.item_add_link -> 3
            R.id.item_share -> 4
            else -> return NavigationUI.onNavDestinationSelected(item, activity.navController)
        }
        TvTopClickListener.run(activity, action)
        return true
    }
}
