/*
 * Runs PlayerActivity under Robolectric against the backend server, with an added /streams/
 * handler. That handler serves files under stubs/backend/data and records each request's headers
 * in SENT, keyed by query string. Tests build intents with intent(), start them with open(), and
 * then use waitFor, which advances the main looper clock in 100 ms steps, until playing() reports
 * the expected URI or a view changes. Every source points at the same file, and only the query
 * (such as ?ch=2 or ?episode=1&server=2) tells requests apart. The cases cover opening from a
 * channel list and from the link dialog, server, episode and item choices, load errors, the resize
 * button, the track dialog and licence keys.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lansanex.pro.TestSupport.row;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.PlayerActivity;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.nn.lpop.LinkDialog;
import io.nn.lpop.OpenContentAction;
import io.nn.lpop.PagedData;
import io.nn.lpop.PlayerUiCallback;
import io.nn.lpop.PlaylistEntry;
import io.nn.lpop.StreamEntry;
import io.nn.lpop.SuccessState;
import io.nn.lpop.TrackSelectionDialog;

/** The player's jobs, through its activity, with the backend stand-in serving sources and streams. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final String STREAM = "http://127.0.0.1:18080/streams/sample.wav";
    static final File DATA = new File("stubs/backend/data");
    /**
     * Concurrent, because the HTTP server's thread writes to it while the test thread reads.
     */
    static final Map<String, Headers> SENT = new ConcurrentHashMap<>();
    /**
     * Kept so stopBackend can shut the server down after the class.
     */
    static HttpServer server;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(18080, DATA);
        // The stream requests' headers are kept (by query), to check what the player sent.
        server.createContext("/streams/", exchange -> {
            // The request path is resolved under DATA, so /streams/sample.wav is served from
            // stubs/backend/data/streams/sample.wav.
            File file = new File(DATA, exchange.getRequestURI().getPath());
            // A request with no query is recorded under "null", since String.valueOf turns a null
            // query into that string.
            SENT.put(String.valueOf(exchange.getRequestURI().getQuery()), exchange.getRequestHeaders());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // A missing file gets 404 with length -1, which means no body;
            // failedLoadShowsErrorView relies on this for missing.wav.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
    }

    @AfterClass
    public static void stopBackend() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 100 ms of looper time, 40 s of clock in all. The 5 ms real sleep
        // lets the player's and server's threads post back. Unlike waitUntil, this moves the clock
        // forward, so delayed work also runs.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
    }

    static PlayerActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /** The player opened on one list entry with the given licence key. */
    static PlayerActivity withLicence(String licence) {
        StreamEntry entry = new StreamEntry("k", "T", STREAM + "?drm", null, null, null, null, null, licence);
        // sourceType 2 with key "0" selects the single entry by its position, as PlayerSourcesTest
        // shows.
        return open(intent().putExtra("sourceType", 2).putExtra("key", "0")
                .putParcelableArrayListExtra("items", new ArrayList<>(Collections.singletonList(entry))));
    }

    static String playing(PlayerActivity activity) {
        MediaItem item = activity.getPlayer().getCurrentMediaItem();
        // Null until the player has a media item, so waitFor conditions can poll it from the
        // start.
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    @Test
    public void channelFromListPlaysWithItsHeaders() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        PlaylistEntry first = new PlaylistEntry("One", null, null, STREAM + "?ch=1", null, null, null, null, null, null, null);
        PlaylistEntry second = new PlaylistEntry("Two", null, null, STREAM + "?ch=2", "Agent/2", "http://ref.example/", null, "k=v", null, null, null);
        // With 1 as the second argument, the second entry, Two, is the one opened, as the wait for
        // ?ch=2 confirms.
        new OpenContentAction(0, 1, main, "news", Arrays.asList(first, second), false).invoke();
        // The action only records an intent on MainActivity; the player activity is built from it
        // here.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());

        PlayerActivity player = open(started);
        waitFor(() -> (STREAM + "?ch=2").equals(playing(player)));
        waitFor(() -> SENT.containsKey("ch=2"));
        // Two's user agent, referer and cookie must reach the stream server as the matching HTTP
        // headers.
        assertEquals("Agent/2", SENT.get("ch=2").getFirst("User-Agent"));
        assertEquals("http://ref.example/", SENT.get("ch=2").getFirst("Referer"));
        assertEquals("k=v", SENT.get("ch=2").getFirst("Cookie"));
        // The other channel is listed, and choosing it plays it.
        waitFor(() -> player.getBinding().playerRecycler.getAdapter() != null
                && player.getBinding().playerRecycler.getAdapter().getItemCount() == 1);
        row(player.getBinding().playerRecycler, 0).performClick();
        waitFor(() -> (STREAM + "?ch=1").equals(playing(player)));
    }

    @Test
    public void linkFromTheAddLinkDialogPlaysWithItsHeaders() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // The dialog's values: url, user agent, referer, origin, cookie, advanced.
        LinkDialog.INSTANCE.play(main, Arrays.asList(STREAM + "?link=1", "LinkAgent/1", "http://link.example/", null, "", "true"));
        // LinkDialog.play records a start of PlayerActivity on main, which is opened here.
        PlayerActivity player = open(shadowOf(main).getNextStartedActivity());
        waitFor(() -> (STREAM + "?link=1").equals(playing(player)));
        waitFor(() -> SENT.containsKey("link=1"));
        assertEquals("LinkAgent/1", SENT.get("link=1").getFirst("User-Agent"));
        assertEquals("http://link.example/", SENT.get("link=1").getFirst("Referer"));
    }

    @Test
    public void failedLoadShowsErrorView() throws Exception {
        // missing.wav gets a 404 from the /streams/ handler, which the player shows as a
        // connection error.
        PlayerActivity player = open(intent().putExtra("sourceType", 1).putExtra("key", "http://127.0.0.1:18080/streams/missing.wav"));
        waitFor(() -> player.getBinding().errorLy.errorLyContainer.getVisibility() == View.VISIBLE);
        assertEquals(player.getString(R.string.connection_error_title), player.getBinding().errorLy.errorTitle.getText().toString());
        // Retry hides the error and loads the media again.
        player.getBinding().errorLy.retryBtn.performClick();
        assertEquals(View.GONE, player.getBinding().errorLy.errorLyContainer.getVisibility());
        // Checked right after the click, without waiting: the retry puts the player back into
        // buffering at once.
        assertEquals(androidx.media3.common.Player.STATE_BUFFERING, player.getPlayer().getPlaybackState());
    }

    @Test
    public void pagedDataListsItsItems() {
        PlayerActivity player = open(intent().putExtra("sourceType", 1).putExtra("key", STREAM));
        // The callback runs directly on the test thread with a one-entry page, and the list count
        // is checked without any looper run.
        new PlayerUiCallback(player, 3).invoke(new SuccessState(new PagedData(Collections.singletonList(PlayerSourcesTest.LINK))));
        assertEquals(1, player.getBinding().playerRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, player.getBinding().errorLy.emptyError.getVisibility());
    }

    @Test
    public void resizeButtonCyclesFillCropNone() {
        PlayerActivity player = open(intent().putExtra("sourceType", 1).putExtra("key", STREAM));
        int[] modes = new int[3];
        int[] icons = new int[3];
        for (int i = 0; i < 3; i++) {
            player.getResizeButton().performClick();
            modes[i] = player.getBinding().playerView.getResizeMode();
            icons[i] = shadowOf(player.getResizeButton().getDrawable()).getCreatedFromResId();
        }
        // Three clicks leave modes 3, 4 and 0 in turn. After each click, the icon is the next name
        // in the fill, crop, none cycle: crop after the first, none after the second, fill after
        // the third.
        assertEquals("[3, 4, 0]", Arrays.toString(modes));
        assertEquals(Arrays.toString(new int[]{R.drawable.mode_crop, R.drawable.mode_none, R.drawable.mode_fill}), Arrays.toString(icons));
    }

    @Test
    public void serverEpisodeAndItemChoicesSwitchSources() throws Exception {
        // With only a slug, the sources are fetched from the backend, and playback starts on
        // episode 1, server 1.
        PlayerActivity player = open(intent().putExtra("slug", "demo"));
        waitFor(() -> (STREAM + "?episode=1&server=1").equals(playing(player)));
        ChipGroup servers = player.getBinding().serversContainer;
        ChipGroup episodes = player.getBinding().episodes;
        assertEquals(2, servers.getChildCount());
        assertEquals(View.VISIBLE, episodes.getVisibility());

        servers.getChildAt(1).performClick();
        waitFor(() -> (STREAM + "?episode=1&server=2").equals(playing(player)));
        // A new episode starts again on server 1, not on the server chosen before.
        episodes.getChildAt(1).performClick();
        waitFor(() -> (STREAM + "?episode=2&server=1").equals(playing(player)));

        // The items list holds other slugs: choosing one fetches and plays its sources.
        row(player.getBinding().playerRecycler, 1).performClick();
        waitFor(() -> (STREAM + "?slug=single").equals(playing(player)));
        // The slug "single" plays without the episode chooser.
        assertEquals(View.GONE, episodes.getVisibility());
    }

    @Test
    public void trackDialogHasTabPerTrackType() throws Exception {
        PlayerActivity player = open(intent().putExtra("slug", "single"));
        // At least two track groups must be known before the dialog opens; the test then expects
        // one tab each for audio and text.
        waitFor(() -> player.getPlayer().getCurrentTracks().getGroups().size() >= 2);
        player.getBinding().playerView.findViewById(R.id.exo_quality).performClick();
        // Idling lets the dialog fragment's transaction commit, so it is listed in the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionDialog dialog = null;
        // The last TrackSelectionDialog found is kept; if none is shown, dialog stays null and the
        // next line fails.
        for (Object fragment : player.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrackSelectionDialog) {
                dialog = (TrackSelectionDialog) fragment;
            }
        }
        TabLayout tabs = dialog.getDialog().findViewById(R.id.track_selection_dialog_tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Audio", tabs.getTabAt(0).getText().toString());
        assertEquals("Text", tabs.getTabAt(1).getText().toString());
        ViewPager pager = dialog.getDialog().findViewById(R.id.track_selection_dialog_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Choosing "None" on the text tab and OK turn the text track type off in the player.
        TrackSelectionView text = ((Fragment) dialog.tabSelections.get(C.TRACK_TYPE_TEXT)).getView().findViewById(R.id.exo_track_selection_view);
        text.getChildAt(0).performClick();
        dialog.getDialog().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        // OK applies the choice to the player's TrackSelectionParameters, which is where the
        // disabled type shows up.
        assertTrue(player.getPlayer().getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void licenceKeyGoesToTheMediaItem() throws Exception {
        // This licence string must select the ClearKey scheme; below, a URL selects Widevine and
        // becomes the licence URI.
        PlayerActivity clearKey = withLicence("0123456789abcdef0123456789abcdef:00112233445566778899aabbccddeeff");
        waitFor(() -> clearKey.getPlayer().getCurrentMediaItem() != null);
        assertEquals(C.CLEARKEY_UUID, clearKey.getPlayer().getCurrentMediaItem().localConfiguration.drmConfiguration.scheme);

        PlayerActivity widevine = withLicence("http://127.0.0.1:18080/licence");
        waitFor(() -> widevine.getPlayer().getCurrentMediaItem() != null);
        MediaItem.DrmConfiguration drm = widevine.getPlayer().getCurrentMediaItem().localConfiguration.drmConfiguration;
        assertEquals(C.WIDEVINE_UUID, drm.scheme);
        assertEquals("http://127.0.0.1:18080/licence", drm.licenseUri.toString());
    }
}
