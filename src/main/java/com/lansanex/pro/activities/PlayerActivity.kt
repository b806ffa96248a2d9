/*
 * Plays the sources a VideoSourceViewModel supplies in a Media3 ExoPlayer attached to the layout's
 * player view. onCreate builds the player, wires the resize, quality, back and retry buttons, and
 * observes the view model's loading state, holder, episode index and uiState. Each uiState redraws
 * the server chips and starts playJob, which resolves the selected source through loadVideoSource
 * and hands it to play, where headers, subtitle and DRM go onto a new media source. Choosing a
 * server or an episode writes the view model's selected index or source list, and onDestroy
 * releases the player.
 */
package com.lansanex.pro.activities

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.pro.R
import com.lansanex.pro.databinding.ActivityPlayerBinding
import io.nn.lpop.ChipGroupBinder
import io.nn.lpop.EpisodeItem
import io.nn.lpop.ErrorState
import io.nn.lpop.ItemAdapter
import io.nn.lpop.LoadingState
import io.nn.lpop.ObserverLambda
import io.nn.lpop.PlayerUiCallback
import io.nn.lpop.PlayerUiState
import io.nn.lpop.SourcesLoaded
import io.nn.lpop.SourcesLoading
import io.nn.lpop.SuccessState
import io.nn.lpop.TrackSelectionDialog
import io.nn.lpop.VideoSource
import io.nn.lpop.VideoSourceViewModel
import io.nn.lpop.viewBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Plays the source that its intent names (see SourceState) with Media3's ExoPlayer, with the
 * server and episode chips, the list of other sources, the resize button and the track dialog.
 */
class PlayerActivity : AppCompatActivity(R.layout.activity_player) {

    // The view model's SavedStateHandle holds the intent's extras.
    val viewModel: VideoSourceViewModel by viewModels {
        // viewModels keeps one instance for the activity across configuration changes, so this
        // initializer runs only when no instance exists yet.
        viewModelFactory { initializer { VideoSourceViewModel(createSavedStateHandle(), application) } }
    }

    /**
     * Each read goes through the delegate, which binds the content view's first child and binds
     * again only when that view has changed.
     */
    val binding: ActivityPlayerBinding by viewBinding(this, ActivityPlayerBinding::class.java)

    /**
     * Lazy, so the adapter is built only when its value is first read, after the activity exists.
     */
    @JvmField
    val itemsAdapter: Lazy<ItemAdapter> = lazy { ItemAdapter(this) }

    /**
     * Looked up in the player view on every read rather than cached.
     */
    val resizeButton: ImageView
        get() = binding.playerView.findViewById(R.id.adjust_btn)

    /**
     * Null before onCreate and after onDestroy; play returns early while it is null.
     */
    var player: ExoPlayer? = null
    /**
     * 0, 1 or 2; the resize button advances it modulo 3.
     */
    private var resizeMode = 0
    /**
     * The coroutine that resolves and starts the current source; it is cancelled before another
     * starts, so an older source can't start after a newer one.
     */
    private var playJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player is created and attached before any listener or observer that uses it is
        // registered.
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Playback errors go to the same callback (case 3) as source-loading errors, so
                // one error layout shows both.
                PlayerUiCallback(this@PlayerActivity, 3).invoke(ErrorState(error))
            }
        })
        // The resize button cycles fill, crop, none.
        PlayerUiCallback(this, 1).invoke(resizeMode)
        resizeButton.setOnClickListener {
            // Example: from mode 2 a click gives (2 + 1) % 3 = 0, back to the first mode.
            resizeMode = (resizeMode + 1) % 3
            PlayerUiCallback(this, 1).invoke(resizeMode)
        }
        binding.playerView.findViewById<View>(R.id.exo_quality).setOnClickListener {
            // The dialog works on the live player; the empty lambda does nothing with its result.
            TrackSelectionDialog.createForPlayer(exoPlayer) {}.show(supportFragmentManager, null)
        }
        // Going through the dispatcher lets any registered back callbacks run.
        binding.playerView.findViewById<View>(R.id.exo_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Retry plays the failed media again, or loads the sources again when they failed.
        binding.errorLy.retryBtn.setOnClickListener {
            if (exoPlayer.playerError != null) {
                // The shown error is first replaced by the current loading state; prepare then
                // retries the media already set on the player.
                showLoadingState(viewModel._loadingState.value)
                exoPlayer.prepare()
            } else {
                viewModel.applySourceState()
            }
        }

        // asLiveData with observe delivers only while the activity is started.
        viewModel._loadingState.asLiveData().observe(this) { showLoadingState(it) }
        viewModel.holder.observe(this, ObserverLambda(PlayerUiCallback(this, 4), 0))
        // A chosen episode index plays that episode; an index with no episode is ignored.
        viewModel.episodeFlow.asLiveData().observe(this) { index ->
            PlayerUiCallback(this, 5).invoke(viewModel.holder.value?.getOrNull(index))
        }
        // Each new state rebuilds the chips and restarts playback of the selected source.
        viewModel.uiState.observe(this) { showSources(it) }
    }

    /** The sources' loading state in the error layout: loading, the sources left, or the failure. */
    private fun showLoadingState(state: Any) {
        // Maps the view model's loading states to the shapes callback 3 draws; any other value
        // passes through as it is.
        val uiState = when (state) {
            is SourcesLoaded -> SuccessState(state.sources)
            SourcesLoading -> LoadingState
            else -> state
        }
        PlayerUiCallback(this, 3).invoke(uiState)
    }

    /** One chip per server; the selected server plays. */
    private fun showSources(state: PlayerUiState) {
        // currentIndex picks both the checked chip and the source to play; an index past the list
        // still draws the chips but plays nothing, through the getOrNull return.
        val index = state.playbackInfo.currentIndex
        // With a single server the chip row is hidden, since there is nothing to choose.
        binding.serverContainerLy.isVisible = state.videoSources.size > 1
        // Titles are 1-based: index 0 fills server_title with 1.
        val titles = state.videoSources.indices.map { getString(R.string.server_title, it + 1) }
        ChipGroupBinder.bind(binding.serversContainer, index, titles) {
            // Stops the old media before the index changes, so it doesn't keep playing while the
            // new source resolves.
            beforeMediaChange()
            viewModel._selectedIndex.value = it
        }
        val source = state.videoSources.getOrNull(index) ?: return
        // Cancelling the previous job first means only the latest state's source reaches play.
        playJob?.cancel()
        playJob = lifecycleScope.launch {
            try {
                play(viewModel.loadVideoSource(source))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure from loadVideoSource or play, such as a malformed ClearKey
                // licence, is shown in the error layout.
                PlayerUiCallback(this@PlayerActivity, 3).invoke(ErrorState(e))
            }
        }
    }

    /**
     * Gives the player the source's address (url, else key) with its request headers, its
     * subtitle, and its licence key: a licence URL (Widevine) or ClearKey's "kid:key" in hex.
     */
    private fun play(source: VideoSource) {
        // After onDestroy the player is null, so a late call does nothing.
        val exoPlayer = player ?: return
        // A new media hides the error of the one before.
        showLoadingState(viewModel._loadingState.value)
        // Missing headers become an empty map, so the data source and licence request builders
        // always get a map.
        val headers = source.headers.orEmpty()
        // The User-Agent header, matched case-insensitively, also sets the factory's user agent;
        // with none, null is passed to setUserAgent.
        val http = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(headers)
            .setUserAgent(headers.entries.firstOrNull { it.key.equals("user-agent", true) }?.value)
        // DefaultDataSource wraps the HTTP factory so that non-HTTP URIs such as files or content
        // URIs also resolve.
        val factory = DefaultMediaSourceFactory(DefaultDataSource.Factory(this, http))
        // A null or empty url falls back to key as the URI.
        val item = MediaItem.Builder().setUri(source.url?.takeIf { it.isNotEmpty() } ?: source.key)
        source.subtitle?.let {
            // Only a .srt suffix selects SubRip; any other path is typed as WebVTT. Example:
            // subs.srt is SubRip, subs.vtt and subs.txt are WebVTT.
            val type = if (it.endsWith(".srt")) MimeTypes.APPLICATION_SUBRIP else MimeTypes.TEXT_VTT
            item.setSubtitleConfigurations(listOf(MediaItem.SubtitleConfiguration.Builder(Uri.parse(it)).setMimeType(type).build()))
        }
        val licence = source.licenseKey
        // A licence starting with http is a licence server URL, and the stream's request headers
        // go with each licence request.
        if (licence != null && licence.startsWith("http")) {
            item.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(licence).setLicenseRequestHeaders(headers).build()
            )
        } else if (licence != null) {
            // Any other non-null licence is read as ClearKey: the item only names the scheme, and
            // the session manager built next answers every licence request locally with
            // clearKeyResponse's JSON.
            item.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID).build())
            val drm = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(LocalMediaDrmCallback(clearKeyResponse(licence)))
            // Replaces the factory's default DRM session manager for media this factory creates.
            factory.setDrmSessionManagerProvider { drm }
        }
        exoPlayer.setMediaSource(factory.createMediaSource(item.build()))
        // prepare starts loading, and playWhenReady starts playback once enough is buffered.
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** The ClearKey licence answer for "kid:key" (both in hex). */
    private fun clearKeyResponse(licence: String): ByteArray {
        // Splits on ':' and keeps the first two parts; a licence with no colon throws here, and
        // any extra parts are ignored.
        val (kid, key) = licence.split(":").map { hex ->
            val bytes = hex.trim().chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // Unpadded URL-safe Base64 on one line is the form ClearKey's key set expects.
            // Example: the bytes 0x0A 0x0B encode as Cgs.
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        // kid and key form one oct key entry, and type temporary asks for a session that isn't
        // stored.
        return """{"keys":[{"kty":"oct","k":"$key","kid":"$kid"}],"type":"temporary"}""".toByteArray()
    }

    /** Stops the current media before another is chosen. */
    fun beforeMediaChange() {
        // Cancelling first keeps a source that is still resolving from reaching play after the
        // stop.
        playJob?.cancel()
        player?.stop()
    }

    /** Plays the episode's servers, from the first. */
    fun playEpisode(episode: EpisodeItem) {
        // Each new episode starts from its first server, whichever server the previous episode had
        // selected.
        viewModel._selectedIndex.value = 0
        viewModel._videoSources.value = episode.sources
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the player's resources, and the null field makes later play calls return
        // early.
        player?.release()
        player = null
    }

    companion object {
        @JvmField
        val delegatedProperties = arrayOf(
            PropertyReference1Impl(PlayerActivity::class.java, "viewModel", "getViewModel()Lio/nn/lpop/VideoSourceViewModel;", 0),
            PropertyReference1Impl(PlayerActivity::class.java, "binding", "getBinding()Lcom/lansanex/pro/databinding/ActivityPlayerBinding;", 0)
        )

        /** A grid of cards with a small space around each. */
        @JvmStatic
        fun setupGridLayout(activity: PlayerActivity, recyclerView: RecyclerView) {
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            // The decoration is added only once, so repeated calls on the same list don't stack
            // offsets; each card gets the _5sdp space on all four sides, so neighbouring cards sit
            // two spaces apart.
            if (recyclerView.itemDecorationCount == 0) {
                val space = activity.resources.getDimensionPixelSize(R.dimen._5sdp)
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.set(space, space, space, space)
                    }
                })
            }
        }
    }
}
