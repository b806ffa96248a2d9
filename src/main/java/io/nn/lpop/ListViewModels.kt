package io.nn.lpop

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent

/**
 * Base of the refreshable lists' view models: loads the list into a UiState and shows the part
 * whose title holds the search query ("" = all).
 */
abstract class ListViewModel<T : Any>(application: Application) : AndroidViewModel(application) {
    val query = MutableStateFlow("")
    private val loaded = MutableStateFlow<UiState>(LoadingState)
    private var job: Job? = null

    /** A further filter value; the list is filtered again whenever it changes. */
    protected open val selection: Flow<Any?> = flowOf(null)

    val state: LiveData<UiState> by lazy {
        combine(loaded, query, selection) { state, query, _ ->
            @Suppress("UNCHECKED_CAST")
            if (state is SuccessState) SuccessState((state.data as List<T>).filter { keep(it, query) }) else state
        }.asLiveData()
    }

    protected abstract suspend fun load(): List<T>

    protected abstract fun titleOf(item: T): String?

    protected open fun keep(item: T, query: String) = titleOf(item).orEmpty().contains(query, ignoreCase = true)

    fun refresh() {
        job?.cancel()
        job = viewModelScope.launch {
            loaded.value = LoadingState
            loaded.value = try {
                SuccessState(load())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorState(e)
            }
        }
    }

    /** Loads once; later calls keep what is loaded. */
    fun start() {
        if (job == null) refresh()
    }

    protected fun json(): Json = KoinJavaComponent.get(Json::class.java)
}

/** Categories (categories.json). */
class CategoriesViewModel(application: Application) : ListViewModel<CategoryItem>(application) {
    override suspend fun load(): List<CategoryItem> = withContext(Dispatchers.IO) {
        json().decodeFromString(ListSerializer(CategoryItem.serializer()), Backend.get(getApplication(), "categories.json"))
    }

    override fun titleOf(item: CategoryItem) = item.title
}

/** The channels of the category named by the "title" argument. */
class ChannelsViewModel(application: Application, handle: SavedStateHandle) : ListViewModel<ChannelItem>(application) {
    private val title = handle.get<String>("title").orEmpty()

    override suspend fun load(): List<ChannelItem> = withContext(Dispatchers.IO) {
        json().decodeFromString(ListSerializer(ChannelItem.serializer()), Backend.get(getApplication(), "channels/" + Uri.encode(title) + ".json"))
    }

    override fun titleOf(item: ChannelItem) = item.title
}

/** The playlist of the "path" argument: a link is fetched, other text is the playlist itself. */
class PlaylistViewModel(application: Application, handle: SavedStateHandle, private val repository: PlaylistRepository) :
    ListViewModel<PlaylistEntry>(application) {
    private val path = handle.get<String>("path").orEmpty()
    @JvmField
    val groups: StateFlow<List<String>> = repository.groups
    val group = MutableStateFlow("All")
    override val selection: Flow<Any?> get() = group

    override suspend fun load(): List<PlaylistEntry> = withContext(Dispatchers.IO) {
        val text = if (path.startsWith("http")) Backend.get(getApplication(), path) else path
        repository.playlistDao.deleteAll()
        repository.groups.value = emptyList()
        // A JSON array comes back decoded rather than stored; its entries are stored as they are.
        val parsed = M3uParser(text, repository).parse() as List<*>
        parsed.filterIsInstance<PlaylistEntry>().forEach { repository.playlistDao.insert(it) }
        repository.playlistDao.getAll()
    }

    override fun titleOf(item: PlaylistEntry) = item.title

    override fun keep(item: PlaylistEntry, query: String) =
        super.keep(item, query) && (group.value == "All" || item.group == group.value)
}

/** Favourites: what the favorites table holds, filtered by the query. */
class FavoritesViewModel(favoritesDao: FavoritesDao) : ViewModel() {
    @JvmField
    val query = MutableStateFlow("")
    @JvmField
    val favorites: LiveData<List<ChannelItem>> = combine(favoritesDao.getAll(), query) { list, text ->
        list.filter { it.title.orEmpty().contains(text, ignoreCase = true) }
    }.asLiveData()
}

/** Saved playlists. */
class PlaylistsViewModel(private val playlistFavDao: PlaylistFavDao) : ViewModel() {
    @JvmField
    val playlists: LiveData<List<PlaylistFav>> = playlistFavDao.getAll().asLiveData()

    fun save(playlist: PlaylistFav) = viewModelScope.launch {
        if (playlist.id == null) playlistFavDao.insert(playlist) else playlistFavDao.update(playlist)
    }

    fun delete(playlist: PlaylistFav) = viewModelScope.launch { playlistFavDao.delete(playlist) }
}

/** The playlist screen's data: its json codec, the playlists table and the groups M3uParser found. */
class PlaylistRepository(val json: Json, val playlistDao: PlaylistDao) {
    val groups = MutableStateFlow<List<String>>(emptyList())
}
