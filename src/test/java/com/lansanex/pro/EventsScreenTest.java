/*
 * Drives the events home screen of MainActivity against the backend on port 18080. Tests start the
 * backend on a data directory, open the activity and wait for the events adapter to hold the
 * expected count. They then tap rows, category cards, chips, the retry button or the refresh
 * listener, and check the list, the started player intent or the error texts. Tests that stop the
 * backend or point it at another directory rely on restore to serve the shared data again
 * afterwards.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lansanex.pro.TestSupport.row;
import static com.lansanex.pro.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import backend.BackendServer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.PlayerActivity;
import com.lansanex.pro.databinding.FragmentEventsBinding;
import com.lansanex.pro.ui.fragments.EventsFragment;

import io.nn.lpop.EventItem;
import io.nn.lpop.EventsAdapter;
import io.nn.lpop.StreamEntry;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live events screen (MainActivity's home) on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventsScreenTest {
    /**
     * Data directory served to most tests and served again after each one.
     */
    static final File DATA = new File("stubs/backend/data");

    @After
    public void restore() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        // Restarting on the shared data keeps a test that stopped the backend or served a
        // temporary directory from affecting the next.
        BackendServer.start(18080, DATA);
    }

    private MainActivity activity;

    private EventsFragment open() {
        // setup runs the activity through create, start and resume, so the navigation host has
        // already placed its start fragment, taken here as the events screen at index 0.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return (EventsFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private static List<EventItem> shown(EventsFragment fragment, int size) throws InterruptedException {
        EventsAdapter adapter = (EventsAdapter) fragment.getBinding().recyclerViewEvents.getAdapter();
        // Events load asynchronously, so the list is returned only once it holds exactly size
        // items. Any other count keeps it waiting.
        waitUntil(() -> adapter.getCurrentList().size() == size);
        return adapter.getCurrentList();
    }

    private static File dataWith(String events) throws Exception {
        File dir = Files.createTempDirectory("events").toFile();
        // Written as events.json in a fresh temporary directory that the backend can then serve.
        Files.write(new File(dir, "events.json").toPath(), events.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static String event(String title, String category, String time, boolean live) {
        // Both teams are fixed as A and B, and the stream url is the backend address followed by
        // the title.
        return "{\"title\": \"" + title + "\", \"category\": \"" + category + "\", \"teamA\": \"A\", \"teamB\": \"B\","
                + " \"time\": \"" + time + "\", \"live\": " + live + ", \"url\": \"http://127.0.0.1:18080/" + title + "\"}";
    }

    @Test
    public void eventsLoadFromTheBackendByTimeAndOpenInThePlayer() throws Exception {
        BackendServer.start(18080, DATA);
        EventsFragment fragment = open();
        List<EventItem> events = shown(fragment, 4);
        // The default order is by time, so the four events from the data directory start with
        // Valley Open and end with North Derby.
        assertEquals("Valley Open", events.get(0).getTitle());
        assertEquals("North Derby", events.get(3).getTitle());

        FragmentEventsBinding binding = fragment.getBinding();
        row(binding.recyclerViewEvents, 2).performClick();
        // Tapping row 2 starts PlayerActivity with the row's position as the string key and the
        // whole list as items, so item 2 is the tapped event's stream.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("key"));
        ArrayList<StreamEntry> items = player.getParcelableArrayListExtra("items");
        assertEquals("http://127.0.0.1:18080/events/city-cup.m3u8", items.get(2).getUrl());
    }

    @Test
    public void categoryListFiltersAndATapAgainShowsEveryCategory() throws Exception {
        BackendServer.start(18080, DATA);
        EventsFragment fragment = open();
        shown(fragment, 4);
        RecyclerView categories = fragment.getBinding().recyclerViewEventsCats;
        // The category list fills on its own, so the test waits for its three entries before
        // tapping.
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        row(categories, 0).findViewById(R.id.materialCardView).performClick();
        List<EventItem> football = shown(fragment, 2);
        assertEquals("City Cup", football.get(0).getTitle());
        assertEquals("Football", football.get(1).getCategory());
        // A second tap on the selected category clears the filter, and all four events return.
        row(categories, 0).findViewById(R.id.materialCardView).performClick();
        shown(fragment, 4);
    }

    @Test
    public void toolbarSearchFiltersAndAnEmptyQueryRestores() throws Exception {
        BackendServer.start(18080, DATA);
        EventsFragment fragment = open();
        shown(fragment, 4);
        // An upper-case query still finds City Cup, so the search ignores case. An empty query
        // then restores all four.
        activity.submitSearchQuery("HARBOR");
        assertEquals("City Cup", shown(fragment, 1).get(0).getTitle());
        activity.submitSearchQuery("");
        shown(fragment, 4);
    }

    @Test
    public void liveFirstChipSortsTheLiveEventsFirst() throws Exception {
        BackendServer.start(18080, DATA);
        EventsFragment fragment = open();
        shown(fragment, 4);
        // Chip 1 sorts live first and chip 0 sorts back by time. The list size stays four, so the
        // waits watch the first title through shown0.
        fragment.getBinding().chipGroup.getChildAt(1).performClick();
        waitUntil(() -> "City Cup".equals(shown0(fragment)));
        fragment.getBinding().chipGroup.getChildAt(0).performClick();
        waitUntil(() -> "Valley Open".equals(shown0(fragment)));
    }

    private static String shown0(EventsFragment fragment) {
        return ((EventsAdapter) fragment.getBinding().recyclerViewEvents.getAdapter()).getCurrentList().get(0).getTitle();
    }

    @Test
    public void messageAndBannersShowWhenPresent() throws Exception {
        BackendServer.start(18080, DATA);
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the message is in the prefs file before the fragment
        // reads it during setup.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("message", "Hello").commit();
        FragmentEventsBinding binding = open().getBinding();
        assertEquals(View.VISIBLE, binding.messageTxt.getRoot().getVisibility());
        assertEquals("Hello", binding.messageTxt.messageTxt.getText().toString());
        // Banners arrive after loading, so the test waits before counting one.
        waitUntil(() -> binding.layoutBanner.getVisibility() == View.VISIBLE);
        assertEquals(1, binding.recyclerViewBanner.getAdapter().getItemCount());
    }

    @Test
    public void errorsShowByKindAndRetryLoads() throws Exception {
        // The backend is started and stopped at once, so nothing answers on the port, which the
        // screen reports with the no-internet title.
        BackendServer.start(18080, DATA).stop(0);
        EventsFragment fragment = open();
        FragmentEventsBinding binding = fragment.getBinding();
        waitUntil(() -> binding.errorLy.errorLyContainer.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_internet_title), binding.errorLy.errorTitle.getText().toString());

        // A server with an empty data directory answers but has no events, which shows the
        // connection error title after retry instead.
        BackendServer.start(18080, Files.createTempDirectory("empty").toFile());
        binding.errorLy.retryBtn.performClick();
        waitUntil(() -> binding.errorLy.errorTitle.getText().toString()
                .equals(activity.getString(R.string.connection_error_title)));

        BackendServer.start(18080, DATA);
        binding.errorLy.retryBtn.performClick();
        shown(fragment, 4);
        // Once the data loads, the error container is hidden again.
        assertEquals(View.GONE, binding.errorLy.errorLyContainer.getVisibility());
    }

    @Test
    public void pullToRefreshLoadsAgainAndStopsTheSpinner() throws Exception {
        File dir = dataWith("{\"events\": [" + event("One", "Football", "2026-11-02 18:00", false) + "]}");
        BackendServer.start(18080, dir);
        EventsFragment fragment = open();
        shown(fragment, 1);

        Files.write(new File(dir, "events.json").toPath(), ("{\"events\": [" + event("One", "Football", "2026-11-02 18:00", false)
                + ", " + event("Two", "Tennis", "2026-11-02 12:00", true) + "]}").getBytes(StandardCharsets.UTF_8));
        SwipeRefreshLayout refresh = fragment.getBinding().rootView;
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling it
        // directly replaces a swipe gesture, and the setRefreshing(true) above lets the test see
        // the fragment turn the spinner off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Two, at 12:00, now comes before One at 18:00, because the refreshed list is again sorted
        // by time.
        assertEquals("Two", shown(fragment, 2).get(0).getTitle());
        assertEquals(false, refresh.isRefreshing());
    }
}
