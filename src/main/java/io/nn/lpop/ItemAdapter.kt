/*
 * Shows the player's items list as title cards. Any list handed in is reduced to its Parcelable
 * entries. A tap on a card passes that entry to a new PlayerUiCallback with action 2.
 */
package io.nn.lpop

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.pro.activities.PlayerActivity
import com.lansanex.pro.databinding.ChannelItemBinding

/** The player's items list: each entry's title on a card; a tap goes to PlayerUiCallback action 2. */
class ItemAdapter(private val activity: PlayerActivity) : RecyclerView.Adapter<ItemAdapter.Holder>() {
    private var items: List<Parcelable> = emptyList()

    class Holder(val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    @Suppress("NotifyDataSetChanged")
    fun submitItems(list: List<*>) {
        // Entries that are not Parcelable are dropped, so positions follow the filtered list, not
        // the list given. The whole list is then redrawn.
        items = list.filterIsInstance<Parcelable>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Only a ListItem supplies a title; any other entry leaves the text empty.
        holder.binding.title.text = (item as? ListItem)?.title
        holder.binding.root.setOnClickListener { PlayerUiCallback(activity, 2).invoke(item) }
    }
}
