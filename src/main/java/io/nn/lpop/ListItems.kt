package io.nn.lpop

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** A list item that opens in the player (OpenContentAction calls toStreamEntry). */
interface PlayableItem {
    val title: String?
    val image: String?
    fun toStreamEntry(): StreamEntry
}

/** A category of categories.json: a path starting with http opens as a playlist, else its channels. */
@Serializable
data class CategoryItem(
    @JvmField val title: String? = null,
    @JvmField val path: String? = null,
    @JvmField val image: String? = null
)

/** A channel of channels/<category>.json; the favorites table holds these too. */
@Serializable
data class ChannelItem(
    override val title: String? = null,
    override val image: String? = null,
    val url: String? = null
) : PlayableItem, Parcelable {
    override fun toStreamEntry() = StreamEntry(url, title, url, null, null, null, null, null, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChannelItem> {
            override fun createFromParcel(source: Parcel) = ChannelItem(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ChannelItem>(size)
        }
    }
}

/** A channel of a playlist (table playlists), as M3uParser reads it or a JSON array holds it. */
@Serializable
data class PlaylistEntry(
    override val title: String? = null,
    val group: String? = null,
    val logo: String? = null,
    val url: String? = null,
    val userAgent: String? = null,
    val referrer: String? = null,
    val origin: String? = null,
    val cookie: String? = null,
    val licenseKey: String? = null,
    val licenseType: String? = null,
    val id: Long? = null
) : PlayableItem {
    override val image get() = logo

    override fun toStreamEntry() = StreamEntry(url, title, url, null, referrer, origin, userAgent, cookie, licenseKey)
}

/** A saved playlist (table playlistFav): its id, its title and its path: a link or a picked file's text. */
data class PlaylistFav(@JvmField val id: Long?, @JvmField val title: String, @JvmField val path: String)
