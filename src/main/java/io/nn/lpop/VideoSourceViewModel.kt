package io.nn.lpop

import android.app.Application
import android.os.Parcelable
import android.webkit.WebSettings
import android.webkit.WebView
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import kotlin.coroutines.coroutineContext

/**
 * ViewModel containing all business logic and background operations for the player.
 */
class VideoSourceViewModel(savedStateHandle: on2, val application: Application) : bi3() {
    var isLoading: Boolean = false

    val holder = fx1(0)

    // State flows
    val _loadingState = vn.a<Any>(SourcesLoading)
    val _selectedIndex = vn.a(0)
    val _videoSources = vn.a<List<VideoSource>>(emptyList())

    // Single consolidated UiState
    val uiState: y30<PlayerUiState> = CompatUtils.toLiveData(o62.i(
        wc(
            b83(_videoSources),
            _selectedIndex
        ) { sources, index ->
            PlayerUiState(
                loadingState = _loadingState.value,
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
     * Effects of a partly run applySourceState are not undone.
     */
    init {
        try {
            sourceState = o62.p(savedStateHandle)
            applySourceState()
        } catch (e: Exception) {
            sourceState = SourceState()
        }
    }

    // ==================================================================================
    // State Consumers
    // ==================================================================================
    fun applySourceState() {
        // Sources and loading state are reset before branching, so a previous list is never shown
        // while the new one is built.
        _videoSources.g(null, emptyList())
        _loadingState.g(null, SourcesLoading)

        _selectedIndex.g(null, sourceState.selectedIndex)

        when(sourceState.sourceType){
            1 -> {
                val key = sourceState.key
                val subtitle = sourceState.subtitle
                val url = sourceState.url
                val headers = sourceState.headers as? Map<*, *>

                // Both url and subtitle are needed for the full form. If either is null, the
                // source is built from the key alone with no url or subtitle.
                val hasMetadata = url != null && subtitle != null

                val newSource =
                    if(hasMetadata)
                        VideoSource(v03.U0(key, "|"), url, headers, subtitle, 1, 1)
                    else
                        VideoSource(key, null, headers, null, 0, 29)


                _videoSources.g(null, z22.p(newSource))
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
        _videoSources.g(null, emptyList())
        _loadingState.g(null, SourcesLoading)

        vq1.o(this, wm(this, null, 20)).q = vj(this, 5)
    }

    fun buildSourceList() {
        val items = sourceState.items
        val dataList: Iterable<Parcelable> = if (items != null) vd.q0(items) else emptyList()

        // Find the previously selected item by its key, else by its index among the stream entries
        val key = sourceState.key
        // The key is matched first against LinkEntry and MediaEntry keys. Only if nothing matches
        // is it read as a number and used as a position among the StreamEntry items alone.
        val selectedItem = dataList.find { (it is LinkEntry && it.key == key) || (it is MediaEntry && it.key == key) }
            ?: fw.T(key.toInt(), dataList.filterIsInstance<StreamEntry>()) as Parcelable?

        val sources = fw.l0(dataList.filterNot { it == selectedItem })
        // The selected item was filtered out above, so it never also appears in the shuffled list.
        // The remaining order is random on every build.
        Collections.shuffle(sources)

        if (selectedItem is StreamEntry) {
            val url = selectedItem.url
            val entryKey = selectedItem.key
            val subtitle = selectedItem.subtitle?.takeUnless { v03.C0(it) }
            val name = url?.takeUnless { v03.C0(it) } ?: ""
            val hasUrl = !url.isNullOrEmpty()

            // Only headers that are set are added. An empty map becomes null, so the source never
            // carries an empty header map.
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
                1
            )
            _videoSources.g(null, z22.p(videoSource))
        }

        // Loaded state carries only the remaining sources. It is set even when the selected item
        // is not a StreamEntry and no video source was published.
        _loadingState.g(null, SourcesLoaded(sources))
    }

    suspend fun loadVideoSource(videoSource: VideoSource): VideoSource {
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

                    webView.webViewClient = SourceWebViewClient(webView, continuation, videoSource)
                    webView.loadUrl(videoSource.url)

                    // Cancelling the waiting coroutine stops and destroys the off-screen WebView,
                    // so it does not keep loading after nobody waits for the result.
                    continuation.invokeOnCancellation {
                        webView.stopLoading()
                        webView.destroy()
                    }
                }
            }
            // Type 7 is not loaded here. It is returned as a copy with type 2.
            7 -> {
                videoSource.copy(
                    type = 2
                )
            }
            else -> {
                // All other types come back as an unchanged copy.
                videoSource.copy(
                    type = videoSource.type
                )
            }
        }
        c34.t(coroutineContext)
        return result
    }

    override fun d() {}
}
