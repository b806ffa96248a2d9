/*
 * A generic base adapter and three list adapters built on it. Each subclass passes its binding's
 * inflate function to wf1, which inflates one binding per row. In bind, each subclass casts the
 * binding back to its own type and fills it. Rows are compared by equality, and the rows shown
 * come from whatever list was last submitted.
 */
package io.nn.lpop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.load
import com.lansanex.pro.R
import com.lansanex.pro.activities.MainActivity
import com.lansanex.pro.databinding.CatItemBinding
import com.lansanex.pro.databinding.ChannelItemBinding
import com.lansanex.pro.databinding.PlaylistItemBinding
import com.lansanex.pro.ui.fragments.PlaylistsFragment

/** Base of the list adapters: one view binding per row; rows are the same when equal. */
abstract class wf1<T : Any>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) :
    ListAdapter<T, wf1.Holder>(Same<T>()) {
    class Holder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class Same<T : Any> : DiffUtil.ItemCallback<T>() {
        /**
         * Identity and contents are both plain equality, so a changed item is removed and inserted
         * rather than rebound in place.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Binding is handed to the subclass with the row's item from the current list.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.binding, getItem(position))

    abstract fun bind(binding: ViewBinding, item: T)
}

/** Categories; a tap goes to onClick (DispatchLambda case 4). */
class CategoryAdapter(private val onClick: (CategoryItem) -> Any?) : wf1<CategoryItem>(CatItemBinding::inflate) {
    override fun bind(binding: ViewBinding, item: CategoryItem) {
        binding as CatItemBinding
        binding.categoryTitle.text = item.title
        // The category image is loaded from its value as it stands, without going through
        // Backend.url.
        binding.categoryImage.load(item.image)
        binding.root.setOnClickListener { onClick(item) }
    }
}

/** Channels (of a category, a playlist or the favourites); a tap opens the list in the player. */
class ChannelAdapter(private val fragment: Fragment) : wf1<PlayableItem>(ChannelItemBinding::inflate) {
    override fun bind(binding: ViewBinding, item: PlayableItem) {
        binding as ChannelItemBinding
        binding.title.text = item.title
        binding.image.load(item.image)
        binding.root.setOnClickListener {
            val activity = fragment.requireActivity() as MainActivity
            // indexOf finds the first item equal to the tapped one, so with duplicates the player
            // opens at the first copy. The full currentList goes with it so the player can move
            // along the list.
            MainActivity.openContent(currentList.indexOf(item), 0, activity, item.title.orEmpty(), currentList, false)
        }
    }
}

/** Saved playlists: a tap opens the playlist, edit opens the dialog, delete removes it. */
class PlaylistsAdapter(private val fragment: PlaylistsFragment) : wf1<PlaylistFav>(PlaylistItemBinding::inflate) {
    override fun bind(binding: ViewBinding, item: PlaylistFav) {
        binding as PlaylistItemBinding
        binding.title.text = item.title
        binding.link.text = item.path
        binding.editButton.setOnClickListener { fragment.showPlaylistDialog(false, item) }
        // viewModelHolder is read as a Lazy, and its value is cast to PlaylistsViewModel, which
        // deletes the row; the list then changes through that view model.
        binding.deleteButton.setOnClickListener { ((fragment.viewModelHolder as Lazy<*>).value as PlaylistsViewModel).delete(item) }
        binding.root.setOnClickListener {
            // Opens the playlist screen, passing title and path as navigation arguments under
            // those keys.
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_playlistsFragment_to_playlistFragment, bundleOf("title" to item.title, "path" to item.path))
        }
    }
}
