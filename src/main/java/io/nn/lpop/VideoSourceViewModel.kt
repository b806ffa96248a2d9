/*
 * Holds the player's source state: it restores a SourceState from the SavedStateHandle, then fills
 * three state flows that are combined into one uiState LiveData. sourceType picks the path. Type 1
 * builds a single source from saved fields, type 2 builds the list from saved items, and any other
 * type fetches sources/<slug>.json from the backend. Each path first resets the sources and the
 * loading state. loadVideoSource later turns a chosen source into a playable one, and type 2
 * sources are resolved in an off-screen WebView.
 */
package io.nn.lpop

import android.app.Application
import android.os.Parcelable
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import kotlin.coroutines.coroutineContext

/**
 * ViewModel containing all business logic and background operations for the player.
 */
class VideoSourceViewModel(savedStateHandle: SavedStateHandle, val application: Application) : ViewModel() {
    /**
     * Set by fetchSources and cleared when the launched job completes, whether it succeeds, fails
     * or is cancelled.
     */
    var isLoading: Boolean = false

    // The episodes of the fetched sources
    val holder = MutableLiveData<List<EpisodeItem>>(emptyList())

    // The chosen episode's index
    @JvmField
    val episodeFlow = MutableStateFlow(0)

    /**
     * Unknown keys in the backend JSON are skipped instead of failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // State flows
    val _loadingState = MutableStateFlow<Any>(SourcesLoading)
    val _selectedIndex = MutableStateFlow(0)
    val _videoSources = MutableStateFlow<List<VideoSource>>(emptyList())

    // Single consolidated UiState
    val uiState: LiveData<PlayerUiState> = CompatUtils.toLiveData((
        combine(
            _videoSources.asStateFlow(),
            _selectedIndex,
            _loadingState
        ) { sources, index, loadingState ->
            PlayerUiState(
                loadingState = loadingState,
                videoSources = sources,
                playbackInfo = PlaybackInfo(
                    currentIndex = index,
                    currentMessage = "",
                    currentVideoMeta = PlaybackMeta(id = 0, ""),
                    currentSubtitleMeta = PlaybackMeta(id = 0, ""),
                    nextEpisode = null
                )
            )
        }
    ))

    // State extracted from SavedStateHandle
    lateinit var sourceState: SourceState

    /**
     * sourceState is lateinit, so the catch must assign it. Otherwise later reads would throw.
     * Effects of a partly run applySourceState are not undone; the failure becomes ErrorState.
     */
    init {
        try {
            sourceState = SourceState.from(savedStateHandle)
            // episodeFlow must be set before applySourceState, because a fetch reads it to pick
            // the episode whose sources go to the player.
            episodeFlow.value = sourceState.episode
            applySourceState()
        } catch (e: Exception) {
            sourceState = SourceState()
            _loadingState.value = ErrorState(e)
        }
    }

    // ==================================================================================
    // State Consumers
    // ==================================================================================
    fun applySourceState() {
        _videoSources.value = emptyList()
        _loadingState.value = SourcesLoading

        _selectedIndex.value = sourceState.selectedIndex

        // sourceType 1 builds one source, 2 builds the list from saved items, and any other value
        // fetches from the backend.
        when(sourceState.sourceType){
            1 -> {
                val key = sourceState.key
                val subtitle = sourceState.subtitle
                val url = sourceState.url
                // A value that is not a Map gives null headers.
                val headers = sourceState.headers as? Map<String, String>

                // A full source needs both url and subtitle. Then a key such as "abc|1" is cut to
                // "abc" and the type is 1. Otherwise the whole key is kept with type 0 and no url
                // or subtitle.
                val hasMetadata = url != null && subtitle != null

                val newSource =
                    if(hasMetadata)
                        VideoSource(key.substringBefore("|"), url, headers, subtitle, 1)
                    else
                        VideoSource(key, null, headers, null, 0)


                _videoSources.value = listOf(newSource)
            }
            2 -> {
                buildSourceList()
            }
            else -> {
                fetchSources()
            }
        }
    }

    // ==================================================================================
    // Business Logic
    // ==================================================================================
    fun fetchSources() {
        // The episode holder is cleared too, so stale episodes are not shown while the fetch runs.
        _videoSources.value = emptyList()
        _loadingState.value = SourcesLoading
        holder.value = emptyList()
        isLoading = true

        viewModelScope.launch { loadSources() }.invokeOnCompletion { isLoading = false }
    }

    /**
     * Loads sources/<slug>.json from the backend: its episodes go to holder, the servers of the
     * episode in episodeFlow to the player, its items to the list. A failure becomes ErrorState.
     */
    private suspend fun loadSources() {
        try {
            // Only the request runs on the IO dispatcher. The assignments after it run back on
            // viewModelScope's main dispatcher, where setting the LiveData value is allowed.
            val text = withContext(Dispatchers.IO) { Backend.get(application, "sources/${sourceState.slug}.json") }
            val data = json.decodeFromString<SourcesData>(text)
            holder.value = data.episodes
            // An episode index outside the list gives an empty source list, not an error. For
            // example, index 3 with two episodes yields no sources.
            _videoSources.value = data.episodes.getOrNull(episodeFlow.value)?.sources.orEmpty()
            _loadingState.value = SourcesLoaded(data.items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _loadingState.value = ErrorState(e)
        }
    }

    fun buildSourceList() {
        val items = sourceState.items
        val dataList: Iterable<Parcelable> = if (items != null) items.toList() else emptyList()

        // Find the previously selected item by its key, else by its index among the stream entries
        val key = sourceState.key
        // The saved key is matched first against LinkEntry and MediaEntry keys. Failing that, it
        // is read as an index into the StreamEntry items, so "2" picks the third one. A
        // non-numeric key makes toInt throw, and from init that throw ends in ErrorState.
        val selectedItem = dataList.find { (it is LinkEntry && it.key == key) || (it is MediaEntry && it.key == key) }
            ?: dataList.filterIsInstance<StreamEntry>().getOrNull(key.toInt()) as Parcelable?

        val sources = dataList.filterNot { it == selectedItem }.toMutableList()
        Collections.shuffle(sources)

        // Only a selected StreamEntry gives the player a source. Otherwise the sources stay empty
        // from the reset in applySourceState.
        if (selectedItem is StreamEntry) {
            val url = selectedItem.url
            val entryKey = selectedItem.key
            val subtitle = selectedItem.subtitle?.takeUnless { it.isBlank() }
            val name = url?.takeUnless { it.isBlank() } ?: ""
            val hasUrl = !url.isNullOrEmpty()

            // Each header is added only when its field is set, and a map with no entries becomes
            // null.
            val headers = buildMap<String, String> {
                selectedItem.referer?.let { put("referer", it) }
                selectedItem.origin?.let { put("origin", it) }
                selectedItem.userAgent?.let { put("user-agent", it) }
                selectedItem.cookie?.let { put("cookie", it) }
            }.takeIf { it.isNotEmpty() }

            val videoSource = VideoSource(
                entryKey,
                name,
                headers,
                subtitle,
                if (hasUrl) 1 else 0,
                selectedItem.licenseKey
            )
            _videoSources.value = listOf(videoSource)
        }

        _loadingState.value = SourcesLoaded(sources)
    }

    suspend fun loadVideoSource(videoSource: VideoSource): VideoSource {
        // Type 2 is resolved in a WebView, type 7 is returned as a copy with type 2, and every
        // other type is returned as an unchanged copy.
        val result = when(videoSource.type){
            2 -> {
                // Resolve the source in an off-screen WebView
                suspendCancellableCoroutine<VideoSource> { continuation ->
                    val webView = WebView(application)
                    webView.setWebChromeClient(PlayerChromeClient())

                    webView.settings.apply{
                        mediaPlaybackRequiresUserGesture = false
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        cacheMode = WebSettings.LOAD_DEFAULT
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        javaScriptCanOpenWindowsAutomatically = false
                    }

                    // The coroutine resumes only when the continuation handed to
                    // SourceWebViewClient is resumed.
                    webView.webViewClient = SourceWebViewClient(webView, continuation, videoSource)
                    webView.loadUrl(videoSource.url)

                    // Cancelling the caller stops loading and destroys the WebView, so it does not
                    // outlive the request.
                    continuation.invokeOnCancellation {
                        webView.stopLoading()
                        webView.destroy()
                    }
                }
            }
            7 -> {
                videoSource.copy(
                    type = 2
                )
            }
            else -> {
                videoSource.copy(
                    type = videoSource.type
                )
            }
        }
        // A caller cancelled while the result was being produced gets a CancellationException
        // instead of the result.
        coroutineContext.ensureActive()
        return result
    }

    override fun onCleared() {}
}
