/*
 * Checks MainActivity on a phone layout. It covers moving between screens by bottom navigation,
 * drawer and toolbar, and the toolbar search feeding the current fragment's query. It also covers
 * sharing the installed APK, the add-link dialog with its saved history, and the order in which
 * back closes the drawer, goes up and finishes. Each test builds its own activity through start
 * and idles the main looper after actions so navigation and posted work finish before the asserts.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.PlayerActivity;

import io.nn.lpop.QueryFragment;
import io.nn.lpop.TvTopClickListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen on a phone: navigation, search, share, add link, saved values, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        TestSupport.clearFileProviderRoots();
    }

    @After
    public void stopKoin() {
        // Leaves no global Koin context behind for the next test's activity.
        GlobalContext.INSTANCE.stopKoin();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    static int destination(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets work posted during setup finish before a test reads the screen.
        idle();
        return activity;
    }

    @Test
    public void bottomNavDrawerAndToolbarNavigate() {
        MainActivity activity = start();
        assertEquals(R.id.homeFragment, destination(activity));

        // Selecting a bottom item navigates, retitles the toolbar and marks that item checked.
        activity.getBinding().bottomNav.setSelectedItemId(R.id.catsFragment);
        idle();
        assertEquals(R.id.catsFragment, destination(activity));
        assertEquals("Categories", activity.getBinding().toolbar.getTitle().toString());
        assertTrue(activity.getBinding().bottomNav.getMenu().findItem(R.id.catsFragment).isChecked());
        activity.getBinding().bottomNav.setSelectedItemId(R.id.sportsFragment);
        idle();
        assertEquals("Sports", activity.getBinding().toolbar.getTitle().toString());

        activity.getBinding().navView.getMenu().performIdentifierAction(R.id.favFragment, 0);
        idle();
        assertEquals(R.id.favFragment, destination(activity));

        // Not a top-level screen: the toolbar's navigation button goes up to the start screen.
        MaterialToolbar toolbar = activity.getBinding().toolbar;
        // The toolbar exposes no getter for its navigation button, so the loop finds the
        // ImageButton drawing the navigation icon and clicks it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        idle();
        assertEquals(R.id.homeFragment, destination(activity));
    }

    @Test
    public void toolbarSearchFiltersTheLiveEvents() {
        MainActivity activity = start();
        SearchView search = (SearchView) activity.getBinding().toolbar.getMenu()
                .findItem(R.id.item_search).getActionView();
        Locale before = Locale.getDefault();
        // Under a Turkish locale, lower-casing TITLE by the default locale would give a dotless ı.
        // The view model receiving "title" shows the query is lowered independently of the locale,
        // and the finally restores the locale for later tests.
        Locale.setDefault(new Locale("tr"));
        try {
            search.setQuery("TITLE", false);
        } finally {
            Locale.setDefault(before);
        }
        QueryFragment list = (QueryFragment) current(activity);
        assertEquals("title", list.getViewModel().getQuery().getValue());
        // setQuery without submitting still updates the query, including clearing it back to
        // empty.
        search.setQuery("", false);
        assertEquals("", list.getViewModel().getQuery().getValue());
    }

    @Test
    public void shareSendsTheApkThroughTheFileProvider() throws Exception {
        MainActivity activity = start();
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), "APK".getBytes(StandardCharsets.UTF_8));
        // Pointing sourceDir at a temporary file makes its three bytes the APK that share sends.
        activity.getApplicationInfo().sourceDir = apk.getPath();

        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.item_share, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lansanex.pro.provider", uri.getAuthority());
        // The file is copied into the cache under ExtractedApk, named by the URI's last segment,
        // and the copy must hold the same bytes.
        File copy = new File(activity.getCacheDir(), "ExtractedApk/" + uri.getLastPathSegment());
        assertEquals("APK", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }

    static AlertDialog fill(String url, String userAgent, String cookie) {
        // Fills the latest dialog's three fields and returns the dialog so the caller can press a
        // button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.url_input)).setText(url);
        ((TextView) dialog.findViewById(R.id.ua_input)).setText(userAgent);
        ((TextView) dialog.findViewById(R.id.cookie_input)).setText(cookie);
        return dialog;
    }

    @Test
    public void addLinkPlaysItWithItsHeadersAndSavesTheValues() {
        MainActivity activity = start();
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.item_add_link, 0);
        fill("http://127.0.0.1:18080/live.m3u8", "UA/1", "a=b")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The typed url becomes the key with source type 1, and only the headers given, user agent
        // and cookie, go into the map.
        assertEquals(1, intent.getIntExtra("sourceType", 0));
        assertEquals("http://127.0.0.1:18080/live.m3u8", intent.getStringExtra("key"));
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "UA/1");
        headers.put("Cookie", "a=b");
        assertEquals(headers, intent.getSerializableExtra("headers"));

        // Saved as Base64 of the JSON array, blank headers as nulls, so the history reopens them.
        SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String saved = new String(Base64.decode(prefs.getString("nsv", ""), Base64.DEFAULT), StandardCharsets.UTF_8);
        // Element order is url, user agent, two nulls, cookie, then the string "false" last.
        assertEquals("[\"http://127.0.0.1:18080/live.m3u8\",\"UA/1\",null,null,\"a=b\",\"false\"]", saved);
        // Running with 1 reopens the dialog filled from the saved values; running with 2 then
        // removes them from prefs.
        TvTopClickListener.Companion.run(activity, 1);
        AlertDialog history = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("UA/1", ((TextView) history.findViewById(R.id.ua_input)).getText().toString());

        TvTopClickListener.Companion.run(activity, 2);
        assertNull(prefs.getString("nsv", null));
    }

    @Test
    public void historyAlsoReadsPlainJson() {
        MainActivity activity = start();
        // Here the value is plain JSON, not Base64, and it still loads. Its last element is
        // "true", and the dialog opens with the advanced container shown.
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("nsv", "[\"http://x/y\",null,null,null,\"\",\"true\"]").commit();
        TvTopClickListener.Companion.run(activity, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("http://x/y", ((TextView) dialog.findViewById(R.id.url_input)).getText().toString());
        assertTrue(dialog.findViewById(R.id.adv_container).isShown());
    }

    @Test
    public void backClosesTheDrawerThenGoesUpThenFinishes() {
        MainActivity activity = start();
        activity.getBinding().navView.getMenu().performIdentifierAction(R.id.favFragment, 0);
        activity.getBinding().rootView.openDrawer(GravityCompat.START, false);
        idle();

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Nothing draws here: the drawer's closing slide is stepped by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getBinding().rootView.computeScroll();
        idle();
        assertFalse(activity.getBinding().rootView.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer, and the destination stays favourites.
        assertEquals(R.id.favFragment, destination(activity));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The second back goes up to home without finishing, and only the third finishes the
        // activity.
        assertEquals(R.id.homeFragment, destination(activity));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
