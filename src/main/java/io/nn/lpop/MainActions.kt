package io.nn.lpop

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.util.Base64
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lansanex.pro.R
import com.lansanex.pro.activities.MainActivity
import com.lansanex.pro.activities.PlayerActivity
import com.lansanex.pro.databinding.InputLyBinding
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.get
import java.util.Locale

/** The TV top bar's buttons: 0 search, 1 history, 2 clear history, 3 add link, 4 share, 5 more. */
class TvTopClickListener(private val activity: MainActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        run(activity, action)
    }

    companion object {
        fun run(activity: MainActivity, action: Int) {
            when (action) {
                0 -> {
                    activity.setSearchMode(true)
                    activity.binding.tvTop.tvSearchInput.requestFocus()
                }
                1 -> LinkDialog.show(activity, LinkDialog.savedValues(activity))
                2 -> activity.get<SharedPreferences>().edit().remove("nsv").apply()
                3 -> LinkDialog.show(activity, null)
                4 -> activity.shareApp()
                5 -> activity.binding.rootView.openDrawer(GravityCompat.START)
            }
        }

        /** A TV screen button: opens its screen once, above the start screen. */
        fun navigate(activity: MainActivity, destination: Int) {
            val navController = activity.navController
            navController.navigate(
                destination, null,
                NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false).build()
            )
        }
    }
}

/** The add-link dialog (input_ly): its values are saved ("nsv") and the link is played. */
object LinkDialog {
    /** Header names of readInputValues' entries 1 to 4. */
    private val HEADERS = listOf("User-Agent", "Referer", "Origin", "Cookie")

    fun show(activity: MainActivity, values: List<String?>?) {
        val input = InputLyBinding.inflate(activity.layoutInflater)
        input.adv.setOnCheckedChangeListener { _, checked -> input.advContainer.isVisible = checked }
        if (values != null) {
            input.urlInput.setText(values.getOrNull(0))
            input.uaInput.setText(values.getOrNull(1))
            input.refInput.setText(values.getOrNull(2))
            input.originInput.setText(values.getOrNull(3))
            input.cookieInput.setText(values.getOrNull(4))
            input.adv.isChecked = values.getOrNull(5) == "true"
        }
        MaterialAlertDialogBuilder(activity, R.style.DialogTheme)
            .setTitle(R.string.main_add_link)
            .setView(input.root)
            .setPositiveButton(R.string.main_play) { _, _ -> play(activity, MainActivity.readInputValues(input)) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Opens the player on one link (sourceType 1, key = url) with the given headers. */
    fun play(activity: MainActivity, values: List<String?>) {
        activity.saveSearchValues(values)
        val headers = HashMap<String, String>()
        HEADERS.forEachIndexed { i, name ->
            values[i + 1]?.takeIf { it.isNotEmpty() }?.let { headers[name] = it }
        }
        val intent = Intent(activity, PlayerActivity::class.java)
            .putExtra("sourceType", 1)
            .putExtra("key", values[0])
            .putExtra("headers", headers)
        activity.startActivity(intent)
    }

    /** The values saveSearchValues stored: Base64 of the JSON array, or the plain JSON. */
    fun savedValues(activity: MainActivity): List<String?>? {
        val stored = activity.get<SharedPreferences>().getString("nsv", null) ?: return null
        val text = try {
            String(Base64.decode(stored, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            stored
        }
        return activity.get<Json>().decodeFromString(ListSerializer(String.serializer().nullable), text)
    }
}

/** Whether the user has left for the scheduled link. */
class ObserverState {
    @JvmField
    var left = false
}

/**
 * After a scheduled link was opened: once the user is back, the time is kept for the screen's key
 * and the content opens.
 */
class LinkReturnObserver(
    private val state: ObserverState,
    private val lifecycle: Lifecycle,
    private val scheduler: LinkScheduler,
    private val name: String,
    private val action: () -> Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            state.left = true
        } else if (event == Lifecycle.Event.ON_RESUME && state.left) {
            lifecycle.removeObserver(this)
            scheduler.prefs.edit()
                .putLong("last_execution_time_0_" + name.lowercase(Locale.ROOT), System.currentTimeMillis())
                .apply()
            action.invoke()
        }
    }
}

/** The Telegram dialog's "join": opens the saved Telegram link. */
class JoinClickListener(kind: Int, private val activity: MainActivity, private val preferences: SharedPreferences) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUtils.openUrl(activity, preferences.getString("telegram", ""), false)
    }
}

/** A dialog button that only closes the dialog. */
class DismissListener(kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/** The Telegram dialog's "don't show again": turns the dialog off ("tgd"). */
class PreferenceClickListener(private val preferences: SharedPreferences, kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        preferences.edit().putBoolean("tgd", false).apply()
    }
}
