/*
 * Exercises the category, channel, favourite and playlist screens of MainActivity, with the
 * backend started once on port 18080 for the whole class. Each test navigates through the
 * activity's NavController and takes the primary navigation fragment once pending transactions and
 * main-looper work have run. It then waits on that fragment's list adapter for an expected count
 * before tapping rows or dialog buttons. Taps are checked through the new destination and its
 * arguments, the started player intent, or the adapter's list.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lansanex.pro.TestSupport.row;
import static com.lansanex.pro.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.PlayerActivity;
import com.lansanex.pro.db.MyDB;
import com.lansanex.pro.ui.fragments.PlaylistFragment;
import com.lansanex.pro.ui.fragments.PlaylistsFragment;

import backend.BackendServer;

import io.nn.lpop.CategoryItem;
import io.nn.lpop.PlayableItem;
import io.nn.lpop.PlaylistEntry;
import io.nn.lpop.RefreshableListFragment;
import io.nn.lpop.PlaylistFav;
import io.nn.lpop.BaseListFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The list screens on the backend stand-in: categories, channels, favourites, playlists. */
@RunWith(RobolectricTestRunner.class)
public class ListsScreensTest {
    /**
     * The sample M3U playlist as served by the backend.
     */
    static final String M3U = "http://127.0.0.1:18080/playlists/sample.m3u";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, and no test here stops it.
        BackendServer.start(18080, new File("stubs/backend/data"));
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set up
     * MainActivity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment open(int destination, Bundle args) {
        activity.getNavController().navigate(destination, args);
        return current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // navigate only queues the fragment transaction. Running it and idling the looper make the
        // primary fragment the new destination.
        host.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<?> shown(Fragment fragment, int size) throws InterruptedException {
        ListAdapter<?, ?> adapter = ((BaseListFragment<?>) fragment).getAdapter();
        waitUntil(() -> adapter.getCurrentList().size() == size);
        return adapter.getCurrentList();
    }

    private static String title(Object item) {
        // Categories expose a title field, and every other row type is read as a PlayableItem.
        return item instanceof CategoryItem ? ((CategoryItem) item).title : ((PlayableItem) item).getTitle();
    }

    @Test
    public void categoriesFilterAndOpenChannelsOrTheirPlaylist() throws Exception {
        Fragment cats = open(R.id.catsFragment, null);
        assertEquals("Sample Playlist", title(shown(cats, 3).get(2)));
        // SPO matches Sports regardless of case, and the empty query brings all three back.
        activity.submitSearchQuery("SPO");
        assertEquals("Sports", title(shown(cats, 1).get(0)));
        activity.submitSearchQuery("");
        shown(cats, 3);

        // Row 2 is the playlist category, which opens the playlist screen with its M3U address as
        // the path argument.
        row(((RefreshableListFragment<?>) cats).getBinding().recyclerView, 2).performClick();
        assertEquals(R.id.playlistFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(M3U, activity.getNavController().getCurrentBackStackEntry().getArguments().getString("path"));
        activity.getNavController().popBackStack();
        // After popping back, the categories screen is a new fragment, so it is looked up again
        // and waited on before tapping.
        Fragment again = current();
        shown(again, 3);
        // Row 0, News, opens the channel list with the category title as its argument.
        row(((RefreshableListFragment<?>) again).getBinding().recyclerView, 0).performClick();
        assertEquals(R.id.channelsFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals("News", activity.getNavController().getCurrentBackStackEntry().getArguments().getString("title"));
    }

    @Test
    public void aChannelOpensThePlayer() throws Exception {
        Bundle args = new Bundle();
        args.putString("title", "News");
        Fragment channels = open(R.id.channelsFragment, args);
        assertEquals("World News", title(shown(channels, 2).get(1)));

        // The player gets the tapped position as the string key and both channels as items.
        row(((RefreshableListFragment<?>) channels).getBinding().recyclerView, 1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1", player.getStringExtra("key"));
        assertEquals(2, player.getParcelableArrayListExtra("items").size());
    }

    @Test
    public void favouritesListTheTableAndFollowTheSearch() throws Exception {
        MyDB db = KoinJavaComponent.get(MyDB.class);
        for (String name : new String[] {"Fav One", "Fav Two"}) {
            // Rows go straight into the favorites table with bound values. Appending the name to
            // the url gives each row its own url.
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO favorites (url, title, image) VALUES (?, ?, ?)",
                    new Object[] {"http://127.0.0.1:18080/streams/sample.wav?" + name, name, null});
        }
        Fragment favourites = open(R.id.favFragment, null);
        shown(favourites, 2);
        // Lower-case "two" matches Fav Two.
        activity.submitSearchQuery("two");
        assertEquals("Fav Two", title(shown(favourites, 1).get(0)));
        activity.submitSearchQuery("");
        shown(favourites, 2);
    }

    @Test
    public void anM3uPlaylistIsStoredAndItsGroupsBecomeTabs() throws Exception {
        Bundle args = new Bundle();
        args.putString("title", "Sample");
        args.putString("path", M3U);
        PlaylistFragment playlist = (PlaylistFragment) open(R.id.playlistFragment, args);
        // Entries from an M3U are stored first, so the first one has a database id and keeps its
        // user-agent header.
        PlaylistEntry news = (PlaylistEntry) shown(playlist, 2).get(0);
        assertEquals("StreamPlayer/1.0", news.getUserAgent());
        assertNotNull(news.getId());
        TabLayout tabs = playlist.getBinding().tabLayout;
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Tabs come from the playlist's groups. Selecting the third tab, Movies, narrows the list
        // to its one entry.
        assertEquals("Movies", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertEquals("clearkey", ((PlaylistEntry) shown(playlist, 1).get(0)).getLicenseType());

        // The same arguments with a JSON address: its entries are decoded and shown without being
        // stored, and with no groups the tabs stay hidden.
        args.putString("path", "http://127.0.0.1:18080/playlists/sample.json");
        PlaylistFragment json = (PlaylistFragment) open(R.id.playlistFragment, args);
        assertEquals("Json Two", title(shown(json, 2).get(1)));
        assertEquals(View.GONE, json.getBinding().tabLayout.getVisibility());
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void fill(String title, String link) {
        ((EditText) dialog().findViewById(R.id.title_input)).setText(title);
        // A null link leaves the link field as it is, which the edit and picked-file cases rely
        // on.
        if (link != null) ((EditText) dialog().findViewById(R.id.path_input)).setText(link);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void playlistsAreAddedEditedAndDeletedThroughTheDialog() throws Exception {
        PlaylistsFragment playlists = (PlaylistsFragment) open(R.id.playlistsFragment, null);
        ListAdapter<PlaylistFav, ?> adapter = (ListAdapter<PlaylistFav, ?>) playlists.adapter.getValue();
        playlists.getBinding().addButton.performClick();
        // An empty title sets the title error and text that is not a link sets the link error. In
        // both cases the dialog stays open.
        fill("", "");
        assertNotNull(((TextInputLayout) dialog().findViewById(R.id.title_container)).getError());
        fill("Mine", "not a link");
        assertNotNull(((TextInputLayout) dialog().findViewById(R.id.link_container)).getError());
        assertTrue(dialog().isShowing());
        fill("Mine", M3U);
        assertFalse(dialog().isShowing());
        waitUntil(() -> adapter.getCurrentList().size() == 1);

        row(playlists.getBinding().recyclerView, 0).findViewById(R.id.edit_btn).performClick();
        // Editing only the title keeps the stored path, which is checked below.
        fill("Renamed", null);
        waitUntil(() -> adapter.getCurrentList().size() == 1 && adapter.getCurrentList().get(0).title.equals("Renamed"));
        assertEquals(M3U, adapter.getCurrentList().get(0).path);

        row(playlists.getBinding().recyclerView, 0).findViewById(R.id.edit_btn).performClick();
        // The neutral button in the edit dialog deletes the playlist.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> adapter.getCurrentList().isEmpty());
    }

    @Test
    public void aPickedFileBecomesAPlaylistWithAMaskedLink() throws Exception {
        PlaylistsFragment playlists = (PlaylistsFragment) open(R.id.playlistsFragment, null);
        File file = File.createTempFile("picked", ".m3u");
        String text = "#EXTM3U\n#EXTINF:-1,Picked\nhttp://127.0.0.1:18080/streams/sample.wav\n";
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));

        // A long click asks for a file through ACTION_GET_CONTENT, and the dialog opens once the
        // result arrives.
        playlists.getBinding().addButton.performLongClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        EditText link = dialog().findViewById(R.id.path_input);
        // The link field is disabled and shows twenty asterisks instead of the file's address.
        assertFalse(link.isEnabled());
        assertEquals("********************", link.getText().toString());
        fill("Picked file", null);

        ListAdapter<PlaylistFav, ?> adapter = (ListAdapter<PlaylistFav, ?>) playlists.adapter.getValue();
        waitUntil(() -> adapter.getCurrentList().size() == 1);
        // The stored path is the file's text itself, so opening the row parses that text into the
        // single Picked entry.
        assertEquals(text, adapter.getCurrentList().get(0).path);
        row(playlists.getBinding().recyclerView, 0).performClick();
        assertEquals("Picked", title(shown(current(), 1).get(0)));
    }
}
