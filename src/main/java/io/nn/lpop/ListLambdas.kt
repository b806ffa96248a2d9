package io.nn.lpop

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lansanex.pro.R
import com.lansanex.pro.databinding.PlaylistInputBinding
import com.lansanex.pro.ui.fragments.PlaylistFragment
import com.lansanex.pro.ui.fragments.PlaylistsFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

/** CatsFragment's view model owner: 0 gives the fragment, 1 what the producer target gives. */
class mr(private val target: Any, private val caseId: Int) : () -> Any {
    override fun invoke(): Any = if (caseId == 0) target else (target as () -> Any).invoke()
}

/** CatsFragment's view model store (0) and creation extras (1), from the owner. */
class nr(private val owner: Lazy<*>, private val caseId: Int) : () -> Any {
    override fun invoke(): Any {
        val value = owner.value as ViewModelStoreOwner
        if (caseId == 0) return value.viewModelStore
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/** CatsFragment's view model factory: the owner's default factory, else the fragment's. */
class or(private val fragment: Fragment, private val owner: Lazy<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/** The view model owner of a list fragment: the fragment itself. */
class us(private val fragment: Fragment, private val caseId: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}

/** A list fragment's view model from Koin: 0 channels, 1 favourites, 2 playlist, 3 playlists. */
class vs(private val fragment: Fragment, private val owner: () -> ViewModelStoreOwner, private val caseId: Int) :
    () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val kind = when (caseId) {
            0 -> ChannelsViewModel::class
            1 -> FavoritesViewModel::class
            2 -> PlaylistViewModel::class
            else -> PlaylistsViewModel::class
        } as KClass<ViewModel>
        val store: ViewModelStore = owner().viewModelStore
        return resolveViewModel(kind, store, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }
}

/** A list fragment's adapter: 12 the saved playlists, the others the channel list. */
class wd(private val fragment: Fragment, private val caseId: Int) : () -> Any {
    override fun invoke(): Any = if (caseId == 12) PlaylistsAdapter(fragment as PlaylistsFragment) else ChannelAdapter(fragment)
}

/** The playlists screen's add button: 11 opens the add dialog, 12 picks a playlist file. */
class oj(private val fragment: PlaylistsFragment, private val caseId: Int) : View.OnClickListener, View.OnLongClickListener {
    override fun onClick(v: View) {
        if (caseId == 11) fragment.showPlaylistDialog(true, PlaylistFav(null, "", "")) else (fragment.resultLauncher as ActivityResultLauncher<String>).launch("*/*")
    }

    override fun onLongClick(v: View): Boolean {
        onClick(v)
        return true
    }
}

/** The saved playlists as they change: the empty text and the list. */
class ja2(private val fragment: PlaylistsFragment, private val caseId: Int) : (List<PlaylistFav>) -> Unit {
    override fun invoke(list: List<PlaylistFav>) {
        fragment.binding.emptyError.isVisible = list.isEmpty()
        (fragment.adapter.value as PlaylistsAdapter).submitList(list)
    }
}

/** A picked file: its text becomes the new playlist's path (the dialog masks it and asks a title). */
class ka2(private val fragment: PlaylistsFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val text = fragment.requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
        if (text != null) fragment.showPlaylistDialog(true, PlaylistFav(null, "", text))
    }
}

/** The playlist dialog's positive button: a title and, where the link is editable, an http(s) link. */
class c92(
    private val binding: PlaylistInputBinding,
    private val fragment: PlaylistsFragment,
    private val playlist: PlaylistFav,
    private val dialog: AlertDialog,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val title = binding.titleInput.text.toString().trim()
        if (title.isEmpty()) {
            binding.titleContainer.error = fragment.getString(R.string.playlist_title_error)
            return
        }
        // A masked link (input disabled) keeps the playlist's own path.
        val path = if (binding.pathInput.isEnabled) binding.pathInput.text.toString().trim() else playlist.path
        if (binding.pathInput.isEnabled && (!URLUtil.isValidUrl(path) || !path.startsWith("http"))) {
            binding.linkContainer.error = fragment.getString(R.string.playlist_link_error)
            return
        }
        ((fragment.viewModelHolder as Lazy<*>).value as PlaylistsViewModel).save(PlaylistFav(playlist.id, title, path))
        dialog.dismiss()
    }
}

/** The playlist dialog's delete button (3). */
class lk1(private val caseId: Int, private val fragment: PlaylistsFragment, private val playlist: PlaylistFav) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ((fragment.viewModelHolder as Lazy<*>).value as PlaylistsViewModel).delete(playlist)
    }
}

/** The playlist dialog's add/update (7, replaced by c92 once shown) and cancel (8) buttons: they only close it. */
class mk1(private val caseId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}

/** PlaylistFragment's tabs: the selected group filters the list. */
class y92(private val fragment: PlaylistFragment, private val caseId: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        ((fragment.viewModelHolder as Lazy<*>).value as PlaylistViewModel).group.value = tab.text.toString()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

object v12 {
    /** Gives a dialog input a clear-text end icon and clears its error as it is edited. */
    @JvmStatic
    fun N(context: Context, input: TextInputEditText, container: TextInputLayout) {
        container.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        input.doAfterTextChanged { container.error = null }
    }
}
