package io.nn.lpop

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The events file: the banners above the list and the events. */
@Serializable
class EventsPage(
    val banners: List<BannerItem> = emptyList(),
    val events: List<EventItem> = emptyList()
)

/** A banner: its image (a path on the backend or a URL) and the page it opens. */
@Serializable
data class BannerItem(val image: String = "", val url: String? = null)

/** One event; image is its logo, time its start ("yyyy-MM-dd HH:mm" in UTC) and url its stream. */
@Serializable
data class EventItem(
    override val title: String = "",
    val category: String = "",
    val categoryIcon: String? = null,
    override val image: String? = null,
    val teamA: String = "",
    val teamAFlag: String? = null,
    val teamB: String = "",
    val teamBFlag: String? = null,
    val time: String = "",
    val live: Boolean = false,
    val url: String = ""
) : PlayableItem {
    // Set by ViewModelEvents.prepareEvents.
    @Transient
    var startMillis = 0L
    @Transient
    var dateText = ""
    @Transient
    var timeText = ""

    override fun toStreamEntry(): StreamEntry = StreamEntry(url, "$teamA - $teamB", url, null, null, null, null, null, null)
}

/** A category of the loaded events, as the category list shows it. */
data class EventCategory(val name: String, val icon: String?, val selected: Boolean)
