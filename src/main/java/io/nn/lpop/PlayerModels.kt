package io.nn.lpop

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.Serializable

/**
 * What the player was asked to play: the extras of PlayerActivity's intent, read through the view
 * model's SavedStateHandle under the field names. sourceType 1 plays one link (key), 2 picks the
 * entry at index key among items, any other fetches the sources of slug from the backend.
 */
data class SourceState(
    @JvmField val slug: String = "",
    @JvmField val episode: Int = 0,
    @JvmField val streams: Array<Parcelable>? = null,
    @JvmField val key: String = "",
    @JvmField val url: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val headers: Map<String, String>? = null,
    @JvmField val items: Array<Parcelable>? = null,
    @JvmField val selectedIndex: Int = 0,
    @JvmField val sourceType: Int = 0,
) {
    companion object {
        /** The items double as the streams a StreamItem's index points into. */
        @JvmStatic
        fun from(handle: SavedStateHandle): SourceState {
            val items = handle.get<List<Parcelable>>("items")?.toTypedArray()
            return SourceState(
                handle["slug"] ?: "", handle["episode"] ?: 0, items, handle["key"] ?: "", handle["url"],
                handle["subtitle"], handle["headers"], items, handle["selectedIndex"] ?: 0, handle["sourceType"] ?: 0
            )
        }

        /**
         * The state with a new slug (also the key that buildSourceList reads) and sourceType. When
         * mask leaves bit 4 clear, playback restarts at the first episode.
         */
        @JvmStatic
        fun copyWith(state: SourceState, slug: String, sourceType: Int, mask: Int): SourceState =
            state.copy(slug = slug, key = slug, sourceType = sourceType, episode = if (mask and 4 == 0) 0 else state.episode)
    }
}

/** One playable source (a server): key or url is the address, type says how it is resolved. */
@Serializable
data class VideoSource(
    val key: String? = null,
    val url: String? = null,
    val headers: Map<String, String>? = null,
    val subtitle: String? = null,
    val type: Int = 0,
    val licenseKey: String? = null,
)

data class PlayerUiState(val loadingState: Any, val videoSources: List<VideoSource>, val playbackInfo: PlaybackInfo)

data class PlaybackInfo(
    val currentIndex: Int,
    val currentMessage: String,
    val currentVideoMeta: PlaybackMeta,
    val currentSubtitleMeta: PlaybackMeta,
    val nextEpisode: EpisodeItem?
)

data class PlaybackMeta(val id: Int, val name: String)

object SourcesLoading

/** The sources left to choose from, shown in the items list. */
class SourcesLoaded(val sources: List<Parcelable>)

/** What the backend serves for a slug (sources/<slug>.json). */
@Serializable
class SourcesData(val episodes: List<EpisodeItem> = emptyList(), val items: List<SourceItem> = emptyList())

/** An episode and its servers. */
@Serializable
class EpisodeItem(@JvmField val title: String, val sources: List<VideoSource> = emptyList())

/** A page of loaded data. */
class PagedData(@JvmField val items: Any?)

/** A Parcelable written as its text fields in constructor order. */
abstract class TextParcelable : Parcelable {
    abstract fun texts(): Array<String?>
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringArray(texts())
}

/** Reads back what a TextParcelable wrote. */
class TextCreator<T>(private val type: Class<T>, private val create: (Array<String?>) -> T) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = create(source.createStringArray()!!)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/** An entry of the player's items list; rows of a vertical list. */
abstract class ListItem : TextParcelable() {
    abstract val title: String?
}

/** An entry shown as a card in a grid. */
abstract class CardItem : ListItem()

/** A stream shown as a card in a grid. */
abstract class StreamItem : ListItem()

/** A channel's stream with the request headers and licence key it needs. */
class StreamEntry(
    val key: String?, override val title: String?, val url: String?, val subtitle: String?, val referer: String?,
    val origin: String?, val userAgent: String?, val cookie: String?, val licenseKey: String?
) : StreamItem() {
    override fun texts() = arrayOf(key, title, url, subtitle, referer, origin, userAgent, cookie, licenseKey)

    companion object {
        @JvmField
        val CREATOR = TextCreator(StreamEntry::class.java) { StreamEntry(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8]) }
    }
}

class LinkEntry(val key: String?, override val title: String?) : ListItem() {
    override fun texts() = arrayOf(key, title)

    companion object {
        @JvmField
        val CREATOR = TextCreator(LinkEntry::class.java) { LinkEntry(it[0], it[1]) }
    }
}

class MediaEntry(val key: String?, override val title: String?) : ListItem() {
    override fun texts() = arrayOf(key, title)

    companion object {
        @JvmField
        val CREATOR = TextCreator(MediaEntry::class.java) { MediaEntry(it[0], it[1]) }
    }
}

/** Another slug to fetch sources for. */
@Serializable
class SourceItem(val slug: String, override val title: String? = null) : ListItem() {
    override fun texts() = arrayOf(slug, title)

    companion object {
        @JvmField
        val CREATOR = TextCreator(SourceItem::class.java) { SourceItem(it[0]!!, it[1]) }
    }
}
