package io.nn.lpop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/**
 * The app's remote configuration (the backend's config.json).
 */
@Serializable
class AppConfig(
    @JvmField val latestVersion: Int = 0,
    @JvmField val downloadUrl: String? = null,
    @JvmField val secondaryUrl: String? = null,
    @JvmField val message: String? = null,
    @JvmField val messageUrl: String? = null,
    @JvmField val telegram: String? = null,
    @JvmField val email: String? = null,
    @JvmField val ads: AdsConfig = AdsConfig()
)

/**
 * Progress of the update download: bytes read of total (-1 when unknown); done once the file is
 * complete; error when it failed.
 */
class DownloadState(
    @JvmField val read: Long,
    @JvmField val total: Long,
    @JvmField val done: Boolean,
    @JvmField val error: Throwable? = null
)

/**
 * The splash's view model: loads the config from the backend and downloads the update file.
 */
class AppViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    private val json: Json by inject()
    private var download: Job? = null

    @JvmField
    val state = MutableStateFlow<UiState>(LoadingState)

    @JvmField
    val downloadState = MutableStateFlow<DownloadState?>(null)

    init {
        load()
    }

    fun load() {
        state.value = LoadingState
        viewModelScope.launch {
            state.value = try {
                val text = withContext(Dispatchers.IO) { Backend.get(getApplication(), "config.json") }
                SuccessState(json.decodeFromString(AppConfig.serializer(), text))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorState(e)
            }
        }
    }

    // Downloads url into the files dir under ActivityUtils.getApkFileName; a running download is
    // not started twice.
    fun download(url: String) {
        if (download?.isActive == true) return
        val app = getApplication<Application>()
        val target = File(app.filesDir, ActivityUtils.getApkFileName(app))
        download = viewModelScope.launch {
            downloadState.value = DownloadState(0, -1, false)
            downloadState.value = try {
                withContext(Dispatchers.IO) {
                    Backend.download(app, url, target) { read, total ->
                        downloadState.value = DownloadState(read, total, false)
                    }
                }
                DownloadState(target.length(), target.length(), true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DownloadState(0, -1, false, e)
            }
        }
    }
}
