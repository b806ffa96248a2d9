package io.nn.lpop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The events screens' state. Each new value of [refresh] (a cm0: sent when the view is created,
 * on pull to refresh and on Retry) loads the events file from the backend again: [events] goes
 * Loading, then Success with the events or Error with the failure. The screen filters them by
 * [category] and [searchQuery] and sorts them by [sortOrder].
 */
open class ViewModelEvents(
    application: Application,
    private val path: String,
    @JvmField val withBanners: Boolean
) : AndroidViewModel(application), QueryViewModel {

    @JvmField
    val refresh = MutableStateFlow<Any?>(null)

    private val json: Json = KoinJavaComponent.get(Json::class.java)
    private val bannerList = MutableLiveData<List<BannerItem>>()
    val banners: LiveData<List<BannerItem>> = bannerList

    @OptIn(ExperimentalCoroutinesApi::class)
    val events: StateFlow<UiState> = refresh.filterNotNull().transformLatest {
        emit(LoadingState)
        emit(load())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    /** The events of the last load, whatever the filters. */
    @Suppress("UNCHECKED_CAST")
    val liveEvents: Flow<List<EventItem>> = events.mapNotNull { (it as? SuccessState)?.data as? List<EventItem> }

    /** The chosen category; "" is every category. */
    val category = MutableStateFlow("")
    val searchQuery = MutableStateFlow("")
    val sortOrder = MutableStateFlow(SORT_BY_TIME)

    override val query: MutableStateFlow<String>
        get() = searchQuery

    private suspend fun load(): UiState = try {
        val page = withContext(Dispatchers.IO) {
            json.decodeFromString(EventsPage.serializer(), Backend.get(getApplication(), path))
        }
        bannerList.value = page.banners
        SuccessState(page.events)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorState(e)
    }

    /** Gives each loaded event its start (its time is "yyyy-MM-dd HH:mm" UTC) and its local date and time texts. */
    @Suppress("UNCHECKED_CAST")
    fun prepareEvents(state: UiState): UiState {
        if (state !is SuccessState) return state
        val input = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        input.timeZone = TimeZone.getTimeZone("UTC")
        val date = SimpleDateFormat("dd MMM", Locale.getDefault())
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        for (event in state.data as List<EventItem>) {
            val start = input.parse(event.time, ParsePosition(0))
            event.startMillis = start?.time ?: 0L
            event.dateText = if (start == null) "" else date.format(start)
            event.timeText = if (start == null) "" else time.format(start)
        }
        return state
    }

    @Suppress("UNCHECKED_CAST")
    fun filterByCategory(state: UiState, category: String): UiState =
        if (state !is SuccessState || category.isEmpty()) state
        else SuccessState((state.data as List<EventItem>).filter { it.category == category })

    /** Keeps the events whose title, teams or category hold the query, in any case. */
    @Suppress("UNCHECKED_CAST")
    fun filterByQuery(state: UiState, query: String): UiState =
        if (state !is SuccessState || query.isEmpty()) state
        else SuccessState((state.data as List<EventItem>).filter { event ->
            listOf(event.title, event.teamA, event.teamB, event.category).any { it.contains(query, ignoreCase = true) }
        })

    /** By start time; or the live ones first, each part by start time. */
    fun sortEvents(events: List<EventItem>, sortOrder: Int): List<EventItem> =
        if (sortOrder == SORT_LIVE_FIRST) events.sortedWith(compareBy({ !it.live }, { it.startMillis }))
        else events.sortedBy { it.startMillis }

    companion object {
        const val SORT_BY_TIME = 0
        const val SORT_LIVE_FIRST = 1
    }
}
