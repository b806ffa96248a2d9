/*
 * Checks EventsViewModel's rules without a screen. prepareEvents fills each item's local time,
 * date and start millis in place. The two filters narrow a success state's list and keep its
 * order, and sortEvents orders a list by time or with live events first. Items come from event,
 * and results are read back through titles.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.nn.lpop.ErrorState;
import io.nn.lpop.EventItem;
import io.nn.lpop.LoadingState;
import io.nn.lpop.SuccessState;
import io.nn.lpop.UiState;
import io.nn.lpop.ViewModelEvents;
import io.nn.lpop.EventsViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The events' rules: local times, the category and search filters, the sort orders. */
@RunWith(RobolectricTestRunner.class)
public class EventsRulesTest {
    /**
     * Taken before any test moves the default zone, so restore can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Every event shares the fixed "Rovers" argument, which the query test finds in all of them,
     * and the title is repeated as the last argument.
     */
    static EventItem event(String title, String category, String teamA, String time, boolean live) {
        return new EventItem(title, category, null, null, teamA, null, "Rovers", null, time, live, title);
    }

    @SuppressWarnings("unchecked")
    static List<String> titles(UiState state) {
        List<String> titles = new ArrayList<>();
        // The casts are unchecked: a state other than SuccessState throws ClassCastException
        // instead of giving an empty list.
        for (EventItem item : (List<EventItem>) ((SuccessState) state).data) titles.add(item.getTitle());
        return titles;
    }

    @Test
    public void timesAreLocalFiltersKeepMatchesAndPassOtherStates() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        ViewModelEvents viewModel = new EventsViewModel(RuntimeEnvironment.getApplication());
        EventItem late = event("Late", "Football", "Riverside", "2026-11-02 23:30", false);
        EventItem bad = event("Bad", "Tennis", "Moreau", "soon", false);
        UiState all = viewModel.prepareEvents(new SuccessState(Arrays.asList(late, bad)));
        // 23:30 on 2 Nov is read with zero offset and shown at UTC+2, so it becomes 01:30, which
        // also moves the date to 3 Nov.
        assertEquals("01:30", late.getTimeText());
        assertEquals("03 Nov", late.getDateText());
        // A time that does not parse gives empty text and a start of 0 instead of failing the
        // whole list.
        assertEquals("", bad.getTimeText());
        assertEquals(0L, bad.getStartMillis());

        assertEquals(Arrays.asList("Late", "Bad"), titles(viewModel.filterByCategory(all, "")));
        assertEquals(Arrays.asList("Bad"), titles(viewModel.filterByCategory(all, "Tennis")));
        // Query matching ignores case and also matches part of a field, as "tenn" does for Tennis.
        assertEquals(Arrays.asList("Late"), titles(viewModel.filterByQuery(all, "riverSIDE")));
        assertEquals(Arrays.asList("Bad"), titles(viewModel.filterByQuery(all, "tenn")));
        assertEquals(Arrays.asList("Late", "Bad"), titles(viewModel.filterByQuery(all, "rovers")));
        // Loading and error states come back as the same object, unfiltered.
        assertSame(LoadingState.INSTANCE, viewModel.filterByQuery(LoadingState.INSTANCE, "x"));
        ErrorState error = new ErrorState(new IOException());
        assertSame(error, viewModel.filterByCategory(error, "Tennis"));
    }

    @Test
    public void sortsByTimeOrLiveFirstThenByTime() {
        ViewModelEvents viewModel = new EventsViewModel(RuntimeEnvironment.getApplication());
        List<EventItem> events = Arrays.asList(event("C", "", "", "2026-11-02 20:00", true),
                event("A", "", "", "2026-11-02 10:00", false), event("D", "", "", "2026-11-02 21:00", false),
                event("B", "", "", "2026-11-02 12:00", true));
        viewModel.prepareEvents(new SuccessState(events));
        assertEquals(Arrays.asList("A", "B", "C", "D"),
                titles(new SuccessState(viewModel.sortEvents(events, ViewModelEvents.SORT_BY_TIME))));
        // Live first puts B (12:00) and C (20:00) ahead in time order, then the rest, A (10:00)
        // and D (21:00).
        assertEquals(Arrays.asList("B", "C", "A", "D"),
                titles(new SuccessState(viewModel.sortEvents(events, ViewModelEvents.SORT_LIVE_FIRST))));
    }
}
