/*
 * Three RecyclerView adapters for the events screen: the event rows, the banner strip and the
 * category list. Each is a ListAdapter, so its rows change only through submitList, which the
 * screen's observers call. Each adapter's Diff object decides which rows are kept and which are
 * redrawn. A tap on an event goes to MainActivity.openContent. A tap on a category writes the view
 * model's category value, which feeds the category observer that submits the list again. A tap on
 * a banner starts an ACTION_VIEW intent for its url.
 */
package io.nn.lpop

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lansanex.pro.R
import com.lansanex.pro.activities.MainActivity
import com.lansanex.pro.databinding.EventCatItemBinding
import com.lansanex.pro.databinding.EventItemBinding

/** The events list (event_item); a tap opens the event's stream in the player. */
class EventsAdapter(private val fragment: BaseEventsFragment) : ListAdapter<EventItem, EventsAdapter.Holder>(Diff) {

    class Holder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Fills every text field from the item. The time and date shown are the item's dateText and
     * timeText, which are read as they are and not worked out here. Each of the three images is
     * loaded through Backend.url only when its value is non-null.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            titleTxt.text = item.title
            teamAName.text = item.teamA
            teamBName.text = item.teamB
            timeText.text = item.timeText
            dateText.text = item.dateText
            // The live flag picks both the status string and whether the live animation is shown,
            // so the two always agree.
            statusTxt.setText(if (item.live) R.string.events_live else R.string.events_upcoming)
            liveAnimView.visibility = if (item.live) View.VISIBLE else View.GONE
            item.image?.let { eventLogo.load(Backend.url(root.context, it)) }
            item.teamAFlag?.let { teamAFlag.load(Backend.url(root.context, it)) }
            item.teamBFlag?.let { teamBFlag.load(Backend.url(root.context, it)) }
            root.setOnClickListener {
                // If the fragment has no activity, or the activity is not a MainActivity, the tap
                // does nothing.
                val activity = fragment.activity as? MainActivity ?: return@setOnClickListener
                // bindingAdapterPosition is read when the tap happens, not when the row is bound,
                // so it follows rows that moved after binding. The whole currentList is passed so
                // the player gets every event, not just the tapped one.
                MainActivity.openContent(holder.bindingAdapterPosition, 0, activity, item.title, currentList, false)
            }
        }
    }

    object Diff : DiffUtil.ItemCallback<EventItem>() {
        /**
         * Rows are matched by stream url, so two events with the same url count as the same row.
         */
        override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem) = oldItem.url == newItem.url
        /**
         * Data class equality compares only the constructor properties. startMillis, dateText and
         * timeText are declared in the class body, so a change to only those does not count as a
         * content change.
         */
        override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem) = oldItem == newItem
    }
}

/** The banner strip: each banner's image; a tap opens its page. */
class BannerAdapter(private val fragment: BaseEventsFragment) : ListAdapter<BannerItem, BannerAdapter.Holder>(Diff) {

    /**
     * The holder's whole view is the ImageView itself, with no layout inflated around it.
     */
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * With full width and wrap_content height, adjustViewBounds lets the height follow the
         * image's aspect ratio.
         */
        image.adjustViewBounds = true
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // requireContext throws if the fragment is not attached when the row is bound.
        holder.image.load(Backend.url(fragment.requireContext(), item.image))
        // With no url, the listener is set to null. This also clears a listener left over from a
        // banner this recycled holder showed before.
        holder.image.setOnClickListener(if (item.url.isNullOrEmpty()) null else View.OnClickListener {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
        })
    }

    object Diff : DiffUtil.ItemCallback<BannerItem>() {
        /**
         * Whole-value equality is used for identity as well, so a banner whose image or url
         * changes is removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: BannerItem, newItem: BannerItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: BannerItem, newItem: BannerItem) = oldItem == newItem
    }
}

/** The category list (event_cat_item): a tap chooses its category, or every one when it is chosen. */
class EventCategoryAdapter(private val viewModel: ViewModelEvents) :
    ListAdapter<EventCategory, EventCategoryAdapter.Holder>(Diff) {

    class Holder(val binding: EventCatItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(EventCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            txtSportName.text = item.name
            item.icon?.let { imgSportIcon.load(Backend.url(root.context, it)) }
            // The card must be checkable for isChecked to take effect, so this is set before the
            // checked state.
            materialCardView.isCheckable = true
            materialCardView.isChecked = item.selected
            // Tapping the selected category writes an empty string, which means every category.
            // Tapping any other one writes its name. For example, tapping "Football" once selects
            // it, and tapping it again clears the choice.
            materialCardView.setOnClickListener { viewModel.category.value = if (item.selected) "" else item.name }
        }
    }

    object Diff : DiffUtil.ItemCallback<EventCategory>() {
        /**
         * Categories are matched by name; the selected flag and the icon only count as content
         * changes.
         */
        override fun areItemsTheSame(oldItem: EventCategory, newItem: EventCategory) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: EventCategory, newItem: EventCategory) = oldItem == newItem
    }
}
