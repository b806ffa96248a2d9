package io.nn.lpop

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import kotlinx.serialization.Serializable

/**
 * The ads part of the config, saved by the splash under "ads".
 */
@Serializable
class AdsConfig(val links: List<ScheduledLink>? = null)

/**
 * A link the main screen may open before content, at most once per interval.
 */
@Serializable
class ScheduledLink(val url: String = "", val intervalMinutes: Int = 0)

/**
 * What the main screen needs to decide on a scheduled link: the context, the preferences that
 * hold the last run times, and the saved ads config.
 */
class LinkScheduler(val context: Context, val prefs: SharedPreferences, val config: AdsConfig)

/**
 * Plain stand-in for the ads/analytics SDK, which is not served: it shows no ads, and attach
 * leaves the container as it is.
 */
class Analytics {
    fun attach(container: View) {
    }
}
