package io.nn.lpop

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.net.exception.NetworkingException
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lansanex.pro.R
import com.lansanex.pro.databinding.FragmentEventsBinding
import com.lansanex.pro.databinding.MessageLyBinding
import org.koin.android.ext.android.get

/** BaseEventsFragment's lazy values: 0 the chosen quality (preference "quality"), 1 its EventsAdapter, 2 its BannerAdapter. */
class EventsFragmentInitializer(private val fragment: BaseEventsFragment, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> fragment.get<SharedPreferences>().getString("quality", null)
        1 -> EventsAdapter(fragment)
        else -> BannerAdapter(fragment)
    }
}

/** Pull to refresh; caseId 3 is the events screen's: it asks for the events again. */
class SwipeRefreshHandler(private val fragment: BaseEventsFragment, val caseId: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.getViewModel().refresh.value = cm0()
    }
}

/** The error view's Retry; caseId 0 is the events screen's: it asks for the events again. */
class RetryClickListener(private val fragment: BaseEventsFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.getViewModel().refresh.value = cm0()
    }
}

/**
 * The events screen's observers. 0: (events state, sort order): loading, the error by its kind,
 * or the filtered events sorted, with the empty message when there are none. 1: (loaded events,
 * chosen category): the category list.
 */
class EventsObserverCallback(private val fragment: BaseEventsFragment, private val caseId: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        val viewModel = fragment.getViewModel()
        if (caseId == 0) {
            val (state, sortOrder) = value as Pair<UiState, Int>
            // Only a refresh in progress is changed: it stops once the state is no longer Loading.
            if (binding.rootView.isRefreshing) {
                binding.rootView.isRefreshing = state is LoadingState
            }
            val errorLy = binding.errorLy
            errorLy.progressBar.visibility =
                if (state is LoadingState && !binding.rootView.isRefreshing) View.VISIBLE else View.GONE
            errorLy.errorLyContainer.visibility = if (state is ErrorState) View.VISIBLE else View.GONE
            if (state is ErrorState) {
                // Connection, unknown-host and other networking failures show the no-internet message.
                val noInternet = state.error is NetworkingException
                errorLy.errorImage.setImageResource(if (noInternet) R.drawable.ic_wifi_error else R.drawable.ic_warning)
                errorLy.errorTitle.setText(if (noInternet) R.string.no_internet_title else R.string.connection_error_title)
                errorLy.errorTxt.setText(if (noInternet) R.string.no_internet_text else R.string.connection_error_text)
                errorLy.emptyError.visibility = View.GONE
            } else if (state is SuccessState) {
                val events = viewModel.sortEvents(state.data as List<EventItem>, sortOrder)
                errorLy.emptyError.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
                (binding.recyclerViewEvents.adapter as EventsAdapter).submitList(events)
            }
        } else {
            val (events, category) = value as Pair<List<EventItem>, String>
            val categories = events.filter { it.category.isNotEmpty() }.distinctBy { it.category }
                .map { EventCategory(it.category, it.categoryIcon, it.category == category) }
            val list = binding.recyclerViewEventsCats
            val adapter = list.adapter as? EventCategoryAdapter ?: EventCategoryAdapter(viewModel).also { list.adapter = it }
            adapter.submitList(categories)
        }
    }
}

/** Banners observer (caseId 0): the banner strip shows the banners, and only when there are some. */
class BannersObserverCallback(val caseId: Int, private val binding: FragmentEventsBinding, val viewModel: ViewModelEvents) :
    (List<BannerItem>?) -> Unit {
    override fun invoke(banners: List<BannerItem>?) {
        (binding.recyclerViewBanner.adapter as BannerAdapter).submitList(banners)
        binding.layoutBanner.visibility = if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** Even spacing around the cells of a grid of spanCount columns, edges included. */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}

fun hasBanners(viewModel: ViewModelEvents): Boolean = viewModel.withBanners

/** The message card: the splash's saved "message", hidden when there is none; a tap opens "messageUrl". */
fun setupMessage(message: MessageLyBinding, preferences: SharedPreferences) {
    val text = preferences.getString("message", null)
    val url = preferences.getString("messageUrl", null)
    message.messageTxt.text = text
    message.root.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (!url.isNullOrEmpty()) {
        message.root.setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/** The sort order chips: by time, or live first. */
fun setupSortChips(chipGroup: ChipGroup, viewModel: ViewModelEvents) {
    chipGroup.removeAllViews()
    chipGroup.isSingleSelection = true
    chipGroup.isSelectionRequired = true
    for ((order, label) in listOf(R.string.events_sort_time, R.string.events_sort_live).withIndex()) {
        val chip = Chip(chipGroup.context)
        chip.id = View.generateViewId()
        chip.setText(label)
        chip.isCheckable = true
        chip.isChecked = order == viewModel.sortOrder.value
        chip.setOnClickListener { viewModel.sortOrder.value = order }
        chipGroup.addView(chip)
    }
}
