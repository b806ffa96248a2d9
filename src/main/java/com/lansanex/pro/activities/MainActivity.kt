/*
 * Hosts the app's navigation host and shows one of two navigation UIs by device type: on a TV, a
 * top bar with its own search field and screen buttons; elsewhere, a toolbar with a bottom
 * navigation bar, both tied to the same NavController. Search text from either UI reaches the
 * fragment on screen through submitSearchQuery, which uses that fragment's query model or its
 * search method. Companion helpers read a link input form into a six-entry list, which
 * saveSearchValues can store as encoded JSON. They also open content either at once or after a
 * scheduled link. Back presses and menu clicks go to separate handler objects that receive this
 * activity.
 */
package com.lansanex.pro.activities

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Base64

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment

import com.lansanex.pro.R
import com.lansanex.pro.databinding.ActivityMainBinding
import com.lansanex.pro.databinding.InputLyBinding
import com.google.android.gms.activity

import androidx.navigation.ui.AppBarConfiguration as AppBarConfig
import io.nn.lpop.AppUtils
import io.nn.lpop.BackCallback
import io.nn.lpop.BackPressHandler
import io.nn.lpop.BaseActivity
import io.nn.lpop.BottomNavDestinationListener
import io.nn.lpop.CapturedRef
import io.nn.lpop.CapturedState
import kotlinx.serialization.builtins.ListSerializer
import io.nn.lpop.DestinationListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import io.nn.lpop.DismissListener
import io.nn.lpop.FileUtils
import io.nn.lpop.Injection
import io.nn.lpop.InsetsHandler
import io.nn.lpop.InsetsListenerAdapter
import io.nn.lpop.InsetsPaddingListener
import io.nn.lpop.JoinClickListener
import kotlinx.serialization.json.Json as JsonCodec
import io.nn.lpop.LinkReturnObserver
import io.nn.lpop.LinkScheduler
import io.nn.lpop.MainViewModel
import io.nn.lpop.MenuItemHandler
import io.nn.lpop.NavItemSelectedListener
import io.nn.lpop.NavUpClickListener
import io.nn.lpop.NavigateUpFallback
import io.nn.lpop.ObserverState
import io.nn.lpop.OpenContentAction
import io.nn.lpop.PreferenceClickListener
import io.nn.lpop.QueryFragment
import androidx.core.content.ContextCompat as ResourceCompat
import io.nn.lpop.ScheduledLink
import io.nn.lpop.SearchExpandListener
import io.nn.lpop.SearchQueryListener
import io.nn.lpop.SearchTextWatcher
import io.nn.lpop.SearchableFragment
import kotlinx.serialization.builtins.serializer
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import kotlinx.serialization.builtins.nullable
import com.google.android.material.resources.MaterialAttributes
import io.nn.lpop.ToolbarDestinationListener
import io.nn.lpop.TvTopClickListener
import androidx.core.view.ViewCompat

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The layout resource is passed to BaseActivity, and binding reads its views from that same
 * layout.
 */
class MainActivity : BaseActivity(R.layout.activity_main) {

    val viewModel: MainViewModel by viewModels()

    val binding: ActivityMainBinding by AppUtils.viewBinding(this, ActivityMainBinding::class.java)

    /**
     * Looked up again on every read rather than cached, so it throws a cast error if the fragment
     * at that id is not a NavHostFragment.
     */
    val navController
        get() =
            (supportFragmentManager.findFragmentById(binding.navHostFragmentActivityMain.id) as NavHostFragment).navController

    /**
     * Switches the TV top bar between its normal row and the search view. Leaving search mode also
     * empties the input and drops focus, so the next search starts blank.
     */
    fun setSearchMode(searchMode: Boolean) {
        binding.tvTop.let{
            it.tvTopLy.isVisible = !searchMode
            it.searchViewTv.isVisible = searchMode
            if (!searchMode){
                it.tvSearchInput.setText("")
                it.searchViewTv.clearFocus()
            }
        }
    }

    fun submitSearchQuery(text: String){
        val navHost = supportFragmentManager.findFragmentById(binding.navHostFragmentActivityMain.id) as NavHostFragment
        // Only the first child fragment of the nav host is checked. This is the fragment showing
        // the current destination, and fragments of any other type ignore the text.
        navHost.childFragmentManager.fragments.getOrNull(0)?.let { f->
            when(f){
                is QueryFragment ->{
                    // Query fragments get the text lowercased with the root locale, so "IPTV"
                    // becomes "iptv" even under a Turkish locale. Searchable fragments get the
                    // text unchanged.
                    f.viewModel.query.value = text.lowercase(Locale.ROOT)
                }
                is SearchableFragment ->{
                    f.search(text)
                }
            }
        }
    }

    /**
     * Stores the list under "nsv" as a JSON array whose null entries stay null. The JSON is then
     * turned into Base64 with default flags, which wraps long output with line breaks. A reader of
     * "nsv" has to undo the Base64 step before parsing, or parse directly if encoding fell back to
     * plain text.
     */
    fun saveSearchValues(list: List<String?>) {
        val preferences: SharedPreferences = Injection.scopeOf(this).get(SharedPreferences::class, null)
        val editor = preferences.edit()
        val json: JsonCodec = Injection.scopeOf(this).get(JsonCodec::class, null)
        var value = json.encodeToString(
            ListSerializer(String.serializer().nullable),
            list
        )
        try {
            value = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        } catch (e: Exception) {
            // Keep the plain value when encoding fails
        }
        editor.putString("nsv", value)
        // apply commits in memory and writes to disk in the background, so this returns before the
        // value is persisted.
        editor.apply()
    }

    /**
     * Shares the installed APK. It copies the file from the app's source path into
     * cache/ExtractedApk, then hands a FileProvider content URI to a chooser. The authority
     * "<package>.provider" has to match a declared provider covering that cache folder, or
     * getUriForFile throws and the catch ends the share with only a stack trace.
     */
    fun shareApp(){
        val ai = applicationInfo
        val apkPath = ai.sourceDir
        val sharingIntent = Intent(Intent.ACTION_SEND)
        // A wildcard type leaves the receiving app open to any that accepts a stream.
        sharingIntent.type = "*/*"
        val originalApk = File(apkPath)
        try {
            // Extracted APK
            val tempFile = File("$cacheDir/ExtractedApk")
            // If directory doesn't exists, create it
            if (!tempFile.isDirectory)
                if (!tempFile.mkdirs())
                    return
            // Get the APK's file name
            val name: String = AppUtils.apkFileName(this)
            // The file name comes from AppUtils.apkFileName, so repeated shares reuse the same
            // cache file as the copy target.
            val tempName = File(tempFile.path + "/" + name)
            // If file doesn't exists, create it
            if (!tempName.exists())
                if (!tempName.createNewFile())
                    return
            FileUtils.copy(originalApk, tempName)
            println("File copied.")
            sharingIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    applicationContext, "$packageName.provider", tempName
                )
            )
            startActivity(Intent.createChooser(sharingIntent, "Share app via"))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        super.onCreate(savedInstanceState)

        // Edge-to-edge is set up only from Android 15, where apps targeting it are drawn
        // edge-to-edge by default. The insets listeners are attached to the main layout and the
        // drawer so those views react to system bar insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val context = window.context
            // System bars use the theme's background color
            val typedValue = MaterialAttributes.resolve(context, android.R.attr.colorBackground)!!
            // A resolved attribute either points to a color resource, read through ContextCompat,
            // or holds the color inline in data when resourceId is 0.
            val color = if (typedValue.resourceId != 0) {
                ResourceCompat.getColor(context, typedValue.resourceId)
            } else {
                typedValue.data
            }
            // The dark style keeps light system bar icons over the background color.
            enableEdgeToEdge(SystemBarStyle.dark(color))
            ViewCompat.setOnApplyWindowInsetsListener(binding.mainly, InsetsPaddingListener(8))
            ViewCompat.setOnApplyWindowInsetsListener(binding.navView, InsetsListenerAdapter(InsetsHandler(9), 19))
        }

        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        // TV detection decides which UI is shown: toolbarContainer and bottomNav are visible
        // exactly when tvTopContainer is hidden.
        val isTheDeviceTv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        binding.toolbarContainer.isVisible = !isTheDeviceTv
        binding.bottomNav.isVisible = !isTheDeviceTv
        binding.tvTopContainer.isVisible = isTheDeviceTv
        if (!isTheDeviceTv){
            val bottomNav = binding.bottomNav
            val bottomNavController = navController
            // The bottom bar and its destination listener share one controller, so item selection
            // navigates and navigation updates the selected item.
            bottomNav.setOnItemSelectedListener(NavItemSelectedListener(bottomNavController, 1))
            bottomNavController.addOnDestinationChangedListener(
                BottomNavDestinationListener(WeakReference(bottomNav), bottomNavController)
            )

            val toolbar = binding.toolbar
            val toolbarNavController = navController
            val topLevelDestinations = setOf(
                R.id.homeFragment,
                R.id.catsFragment,
                R.id.sportsFragment,
            )
            // Home, categories and sports are top-level. On those screens the toolbar treats
            // rootView as the openable layout instead of showing an up arrow. NavigateUpFallback
            // is consulted when navigateUp cannot go further back.
            val appBarConfiguration = AppBarConfig(
                HashSet(topLevelDestinations),
                binding.rootView,
                NavigateUpFallback()
            )
            toolbarNavController.addOnDestinationChangedListener(
                ToolbarDestinationListener(toolbar, appBarConfiguration)
            )
            toolbar.setNavigationOnClickListener(NavUpClickListener(6, toolbarNavController, appBarConfiguration))

            //ask for telegram
            val preferences: SharedPreferences = Injection.scopeOf(this).get(SharedPreferences::class, null)
            preferences.getBoolean("tgd", true)
            if (false) {
                val shown: Boolean? = viewModel.savedState.get("tg")
                if (shown == null || !shown) {
                    val savedState = viewModel.savedState
                    val value: Any = true
                    // Only types that a saved state can hold are accepted
                    savedState["tg"] = value

                    val builder = DialogBuilder(this, R.style.DialogTheme)
                    builder.setTitle(R.string.join_tg_title)
                    builder.setMessage(R.string.join_tg_message)
                    builder.setIcon(R.drawable.ic_tg)
                    builder.setPositiveButton(R.string.join_now, JoinClickListener(0, this, preferences))
                    builder.setNegativeButton(R.string.later, DismissListener(0))
                    builder.setNeutralButton(R.string.dsa, PreferenceClickListener(preferences, 1))
                    AppUtils.showDialog(builder)
                }
            }
        }
        else{
            // On TV the top bar buttons get their own listeners. Each TvTopClickListener receives
            // this activity and a distinct index.
            binding.tvTop.let { l->
                binding.tvTop.tvSearchInput.addTextChangedListener(SearchTextWatcher(this, 0))
                l.searchBtn.setOnClickListener(TvTopClickListener(this, 0))
                l.historyButton.setOnClickListener(TvTopClickListener(this, 1))
                l.clearHistoryButton.setOnClickListener(TvTopClickListener(this, 2))
                l.addLinkButton.setOnClickListener(TvTopClickListener(this, 3))
                l.shareButton.setOnClickListener(TvTopClickListener(this, 4))
                l.menuBtn.setOnClickListener(TvTopClickListener(this, 5))
                // The screen buttons switch screens as the bottom navigation does on other devices.
                mapOf(l.catsBtn to R.id.catsFragment, l.eventsBtn to R.id.homeFragment, l.favBtn to R.id.favFragment, l.sportsBtn to R.id.sportsFragment)
                    .forEach { (button, destination) -> button.setOnClickListener { TvTopClickListener.navigate(this, destination) } }
            }
        }

        // Drawer items and toolbar menu items both go through MenuItemHandler. This holds on TV as
        // well, where the toolbar itself is hidden.
        binding.navView.setNavigationItemSelectedListener(MenuItemHandler(this))
        binding.toolbar.setOnMenuItemClickListener(MenuItemHandler(this))

        val menu = binding.toolbar.menu
        // The result of findItem is used without a null check, so the toolbar menu has to contain
        // item_search with a SearchView action view, or this throws.
        menu.findItem(R.id.item_search).let {
            it.setOnActionExpandListener(
                SearchExpandListener(menu)
            )
            (it.actionView as SearchView).let{view->
                view.setOnQueryTextListener(
                    SearchQueryListener(this as Any))
            }
        }

        // Registered for both device types, after the device-specific destination listeners.
        navController.addOnDestinationChangedListener(DestinationListener(this))

        // These two objects are created once per activity and shared by BackPressHandler across
        // all back presses.
        val backJob = CapturedRef()
        val backState = CapturedState()
        val backPressHandler = BackPressHandler(this, isTheDeviceTv, backState, backJob)
        // Passing this activity as the lifecycle owner makes the dispatcher remove the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackCallback(backPressHandler))
    }

    companion object{

        @JvmStatic
        fun readInputValues(binding: InputLyBinding): List<String?> {
            val url = binding.urlInput.text.toString()
            val userAgent = binding.uaInput.text?.toString()?.takeIf { it.isNotEmpty() }
            val referer = binding.refInput.text?.toString()?.takeIf { it.isNotEmpty() }
            val origin = binding.originInput.text?.toString()?.takeIf { it.isNotEmpty() }
            val cookie = binding.cookieInput.text?.toString()
            val checked = binding.adv.isChecked.toString()
            return listOf(url, userAgent, referer, origin, cookie, checked)
        }

        @JvmStatic
        fun openContent(
            position: Int,
            tabIndex: Int,
            activity: MainActivity,
            slug: String,
            items: List<*>,
            fromSearch: Boolean
        ) {
            // The toolbar title names the current screen and is handed to LinkReturnObserver with
            // the action.
            val name = activity.binding.toolbar.title.toString()
            val scheduler: LinkScheduler = Injection.scopeOf(activity).get(LinkScheduler::class, null)
            var link: ScheduledLink? = null
            val lifecycle = activity.lifecycle
            val action = OpenContentAction(tabIndex, position, activity, slug, items, fromSearch)
            val context = scheduler.context
            val links = scheduler.config.links
            // A missing or empty link list falls through to running the action directly.
            if (links != null) {
                val first = links.firstOrNull()
                if (first != null) {
                    val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                    if (uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION && false) {
                        val interval = first.intervalMinutes
                        val prefs = scheduler.prefs
                        val key = name.lowercase(Locale.ROOT)
                        val lastRun = prefs.getLong("last_execution_time_0_" + key, 0L)
                        val intervalMillis = TimeUnit.MINUTES.toMillis(interval.toLong())
                        if (System.currentTimeMillis() - lastRun >= intervalMillis) {
                            link = first
                        }
                    }
                    if (link != null) {
                        // The action runs once the user comes back from the link
                        lifecycle.addObserver(LinkReturnObserver(ObserverState(), lifecycle, scheduler, name, action))
                        AppUtils.openUrl(context, link.url, true)
                        // Returning here means the action is not also invoked now.
                        return
                    }
                }
            }
            // Reached whenever no link was chosen, so every call that does not open a link runs
            // the action exactly once here.
            action.invoke()
        }
    }
}
