/*
 * Starts PlayerActivity when invoked, with every list item converted to its stream entry and
 * sourceType 2, so the player plays the entry at index key among items.
 */
package io.nn.lpop

import android.content.Intent
import android.os.Parcelable
import com.lansanex.pro.activities.MainActivity
import com.lansanex.pro.activities.PlayerActivity

/** Opens the player on the list's entry at position, with the other entries to choose from. */
class OpenContentAction(
    val tabIndex: Int,
    val position: Int,
    val activity: MainActivity,
    val slug: String,
    val items: List<*>,
    val fromSearch: Boolean
) : () -> Unit {
    override fun invoke() {
        // Every item must be a PlayableItem, or the cast throws.
        val entries = items.map { (it as PlayableItem).toStreamEntry() as Parcelable }
        val intent = Intent(activity, PlayerActivity::class.java)
            .putExtra("slug", slug)
            .putExtra("key", position.toString())
            .putExtra("sourceType", 2)
            .putParcelableArrayListExtra("items", ArrayList(entries))
        activity.startActivity(intent)
    }
}
