/*
 * Checks Android resources under Robolectric without creating the app's own Application. Each
 * generated view binding inflates its layout in a themed context, and four raw numeric resource
 * ids must resolve to the expected texts and entry names. A binding's inflate looks up its child
 * views by id and throws when one is missing, so inflating alone proves that layout and binding
 * agree. Three bindings are also followed into included layouts.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.lansanex.pro.databinding.ActivitySplashBinding;
import com.lansanex.pro.databinding.CatItemBinding;
import com.lansanex.pro.databinding.ChannelItemBinding;
import com.lansanex.pro.databinding.DialogCrashBinding;
import com.lansanex.pro.databinding.ErrorLyBinding;
import com.lansanex.pro.databinding.EventCatItemBinding;
import com.lansanex.pro.databinding.EventItemBinding;
import com.lansanex.pro.databinding.FragmentEventsBinding;
import com.lansanex.pro.databinding.FragmentPlaylistsBinding;
import com.lansanex.pro.databinding.FragmentRecyclerBinding;
import com.lansanex.pro.databinding.HeaderLayoutBinding;
import com.lansanex.pro.databinding.MessageLyBinding;
import com.lansanex.pro.databinding.PlaylistInputBinding;
import com.lansanex.pro.databinding.PlaylistItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts bind as their bindings look them up, and the ids the code writes as numbers resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    /**
     * Layouts are inflated with Theme_App applied, so attributes they take from the theme resolve
     * as they do in the app.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App);

    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // These chains reach views inside included layouts, such as retryBtn inside the splash
        // screen's error layout.
        assertNotNull(ActivitySplashBinding.inflate(inflater).errorLySplash.retryBtn);
        assertNotNull(FragmentEventsBinding.inflate(inflater).messageTxt.messageTxt);
        assertNotNull(FragmentRecyclerBinding.inflate(inflater).errorLy.errorLyContainer);
        ErrorLyBinding.inflate(inflater);
        CatItemBinding.inflate(inflater);
        ChannelItemBinding.inflate(inflater);
        DialogCrashBinding.inflate(inflater);
        EventCatItemBinding.inflate(inflater);
        EventItemBinding.inflate(inflater);
        FragmentPlaylistsBinding.inflate(inflater);
        HeaderLayoutBinding.inflate(inflater);
        MessageLyBinding.inflate(inflater);
        PlaylistInputBinding.inflate(inflater);
        PlaylistItemBinding.inflate(inflater);
    }

    @Test
    public void numberedResourcesAreTheOnesTheCodeMeans() {
        Resources resources = context.getResources();
        // The extra value is passed as a format argument, and the expected text is what this id
        // gives with it.
        assertEquals("No Playlists found", resources.getString(2132017776, "Playlists"));
        assertEquals("Enter playlist", resources.getString(2132018027, "Enter"));
        // getResourceEntryName returns only the name part, without package or type, so only the
        // names are pinned here.
        assertEquals("exo_track_selection_dialog", resources.getResourceEntryName(2131558939));
        assertEquals("exo_track_selection_view", resources.getResourceEntryName(2131362562));
    }
}
