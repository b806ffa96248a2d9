/*
 * Shared base for screens that list events. Subclasses supply the view model and a type label.
 * onViewCreated wires the binding, adapters, an optional TV grid and optional banners, then sends
 * a combined stream of events, category, search query and sort order to one observer. A second
 * observer for live events is added only when the quality value differs from the high setting.
 * Every observation is bound to viewLifecycleOwner, so it stops when the fragment's view is
 * destroyed.
 */
package io.nn.lpop

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.lansanex.pro.R
import com.lansanex.pro.databinding.FragmentEventsBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import np.NPFog
import org.koin.android.ext.android.get

abstract class BaseEventsFragment : Fragment(R.layout.fragment_events) {
    abstract fun getViewModel(): ViewModelEvents
    abstract fun getEventsType(): String

    val binding by viewBinding(this, FragmentEventsBinding::class.java)
    /**
     * All three lazies use the same initializer type and differ only by the integer passed in.
     * Each is built on its first .value access, which happens in onViewCreated.
     */
    private val qualityValue = lazy(EventsFragmentInitializer(this, 0))
    private val eventsAdapter = lazy(EventsFragmentInitializer(this, 1))
    private val bannerAdapter = lazy(EventsFragmentInitializer(this, 2))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analytics: Analytics = get()
        analytics.attach(binding.adImage)

        binding.apply {
            // The empty-state message is a format string filled with the subclass's events type,
            // so each subclass shows its own wording.
            errorLy.emptyError.text = resources.getString(NPFog.d(2132017776), getEventsType())
            rootView.setOnRefreshListener(SwipeRefreshHandler(this@BaseEventsFragment, 3))
            errorLy.retryBtn.setOnClickListener(RetryClickListener(this@BaseEventsFragment, 0))
            recyclerViewEvents.adapter = eventsAdapter.value as EventsAdapter?
            setupSortChips(chipGroup, getViewModel())

            val uiModeManager = requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // On a television UI mode, the list switches to a two-column grid with zero padding.
            // The gap between cells comes from the spacing decoration instead.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                recyclerViewEvents.setPadding(0, 0, 0, 0)
                recyclerViewEvents.layoutManager = GridLayoutManager(requireContext(), 2)

                val spacingPx = recyclerViewEvents.resources.getDimensionPixelSize(R.dimen._5sdp)

                // Add the ItemDecoration
                recyclerViewEvents.addItemDecoration(GridSpacingItemDecoration(2, spacingPx))

            }

            // When the view model has no banners, the banner strip and the message view are hidden
            // and nothing is observed for them.
            if (hasBanners(getViewModel())) {
                val preferences: SharedPreferences = get()
                setupMessage(messageTxt, preferences)
                recyclerViewBanner.adapter = bannerAdapter.value as BannerAdapter?
                val viewModel = getViewModel()
                viewModel.banners.observe(viewLifecycleOwner, Observer(BannersObserverCallback(0, this, viewModel)))
            } else {
                layoutBanner.visibility = View.GONE
                messageTxt.root.visibility = View.GONE
            }
        }

        val viewModel = getViewModel()
        // combine emits only after each source flow has emitted at least once. After that, a
        // change to any of events, category, query or sort order re-runs the filters on the latest
        // values. Sort order is not applied here; it is handed to the observer as the second half
        // of the pair.
        val mergedEvents = viewModel.events
            .map { viewModel.prepareEvents(it) }
            .combine(viewModel.category) { events, category -> viewModel.filterByCategory(events, category) }
            .combine(viewModel.searchQuery) { events, query -> viewModel.filterByQuery(events, query) }
            .combine(viewModel.sortOrder) { events, sortOrder -> events to sortOrder }
            .asLiveData()

        mergedEvents.observe(viewLifecycleOwner, Observer(EventsObserverCallback(this, 0)))

        // Live events are only observed when the selected quality is not the high one
        if (qualityValue.value as String? != getString(R.string.high)) {
            // The live list is paired only with the category, so search and sort order do not
            // affect it.
            val baseViewModel = getViewModel()
            val liveEvents = baseViewModel.liveEvents
                .combine(baseViewModel.category) { events, category -> events to category }
                .asLiveData()

            liveEvents.observe(viewLifecycleOwner, Observer(EventsObserverCallback(this, 1)))
        }
    }

}
