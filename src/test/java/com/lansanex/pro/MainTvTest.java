/*
 * Drives MainActivity under Robolectric with the UI mode set to television, then checks which bars
 * are shown, where each TV top-bar button navigates, how the search field filters the current
 * list, and how back presses behave on the start screen. Each test builds its own activity through
 * startOnTv, which idles the main looper so startup and navigation have settled. The category list
 * is filled from the backend server that startBackend starts once for the class, and stopKoin
 * clears Koin's global context after every test.
 */
package com.lansanex.pro;

import static com.lansanex.pro.MainActivityTest.current;
import static com.lansanex.pro.MainActivityTest.destination;
import static com.lansanex.pro.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lansanex.pro.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.databinding.TvTopLyBinding;

import io.nn.lpop.RefreshableListFragment;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen on a television: the TV top bar, its search and the double back press. */
@RunWith(RobolectricTestRunner.class)
public class MainTvTest {

    /**
     * Each test's application starts Koin again, and Koin refuses a second start while the global
     * context is still up, so it is stopped after every test.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The categories come from the backend stand-in (stubs/backend/data/categories.json: 3). */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test; the activity's list loads reach it on port 18080.
        BackendServer.start(18080, new File("stubs/backend/data"));
    }

    private MainActivity startOnTv() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        UiModeManager uiMode = (UiModeManager) controller.get().getSystemService(Context.UI_MODE_SERVICE);
        // The mode is set on the controller's not-yet-created activity, so setup() runs onCreate
        // with television mode already in place.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        MainActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    @Test
    public void topBarButtonsNavigate() {
        MainActivity activity = startOnTv();
        assertTrue(activity.getBinding().tvTopContainer.isShown());
        // On television the phone toolbar and bottom navigation are hidden, and the TV top
        // container takes their place.
        assertFalse(activity.getBinding().toolbarContainer.isShown());
        assertFalse(activity.getBinding().bottomNav.isShown());

        TvTopLyBinding top = activity.getBinding().tvTop;
        top.catsBtn.performClick();
        idle();
        assertEquals(R.id.catsFragment, destination(activity));
        top.favBtn.performClick();
        idle();
        assertEquals(R.id.favFragment, destination(activity));
        top.eventsBtn.performClick();
        idle();
        // The events button leads to homeFragment, not to a destination of its own.
        assertEquals(R.id.homeFragment, destination(activity));
    }

    @Test
    public void searchFiltersTheListAndBackLeavesSearchMode() throws Exception {
        MainActivity activity = startOnTv();
        TvTopLyBinding top = activity.getBinding().tvTop;
        top.catsBtn.performClick();
        idle();

        top.searchBtn.performClick();
        assertTrue(top.searchViewTv.isShown());
        // Opening search swaps the top row for the search view.
        assertFalse(top.tvTopLy.isShown());
        RefreshableListFragment<?> list = (RefreshableListFragment<?>) current(activity);
        RecyclerView shown = list.getBinding().recyclerView;
        // All three categories have to arrive first, so the later drop to one row can only come
        // from the query.
        waitUntil(() -> shown.getAdapter().getItemCount() == 3);

        top.tvSearchInput.setText("News");
        // Typing reaches the list fragment's view model query at once; the adapter updates later,
        // hence the wait.
        assertEquals("News", list.getViewModel().getQuery().getValue());
        waitUntil(() -> shown.getAdapter().getItemCount() == 1);

        // Back in search mode closes the search and clears the filter, bringing all three rows
        // back without leaving catsFragment.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(top.searchViewTv.isShown());
        assertTrue(top.tvTopLy.isShown());
        waitUntil(() -> shown.getAdapter().getItemCount() == 3);
        assertEquals(R.id.catsFragment, destination(activity));
    }

    @Test
    public void backOnTheStartScreenFinishesOnlyWhenPressedTwice() {
        MainActivity activity = startOnTv();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        // The first press only shows the press-again toast.
        assertEquals(activity.getString(R.string.main_press_back_again), ShadowToast.getTextOfLatestToast());

        // Two seconds later the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // After the window, this press counts as a first press again, so it is the press right
        // after it that finishes the activity.
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
