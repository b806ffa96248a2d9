/*
 * Builds VideoSourceViewModel directly from a SavedStateHandle holding the player's extras, and
 * checks what it publishes at once. The chosen VideoSource list goes to get_videoSources, and
 * get_loadingState holds either SourcesLoaded with the entries not chosen, or an ErrorState. With
 * sourceType 2 the extras carry an items list and a key that is an entry id or a position. With
 * sourceType 1 they carry the key itself, with an optional url and subtitle. PlayerTest reuses the
 * entries A, B and LINK.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.nn.lpop.ErrorState;
import io.nn.lpop.LinkEntry;
import io.nn.lpop.SourcesLoaded;
import io.nn.lpop.StreamEntry;
import io.nn.lpop.VideoSource;
import io.nn.lpop.VideoSourceViewModel;

/** How VideoSourceViewModel turns the player's intent into the source to play and the ones left. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSourcesTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    static final StreamEntry A = new StreamEntry("a", "A", "http://a/", null, null, null, null, null, null);
    /**
     * B's referer, user agent and cookie come back as the published source's referer, user-agent
     * and cookie headers, and its last value comes back as the licence.
     */
    static final StreamEntry B = new StreamEntry("b", "B", "http://b/", " ", "http://ref/", null, "UA", "c=1", "lic");
    static final LinkEntry LINK = new LinkEntry("x", "X");

    /**
     * Extras come in pairs: the key at an even index and its value at the next one. An odd count
     * fails on the last key with an index out of range.
     */
    static VideoSourceViewModel model(Object... extras) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < extras.length; i += 2) {
            map.put((String) extras[i], extras[i + 1]);
        }
        return new VideoSourceViewModel(new SavedStateHandle(map), RuntimeEnvironment.getApplication());
    }

    static List<?> left(VideoSourceViewModel model) {
        // The cast is unchecked, so this throws ClassCastException when the state is an ErrorState
        // or anything else but SourcesLoaded.
        return ((SourcesLoaded) model.get_loadingState().getValue()).getSources();
    }

    @Test
    public void keyIsPositionAmongStreamEntriesAlone() {
        // With items [A, LINK, B], key "1" picks B. LINK is skipped when counting, so A is 0 and B
        // is 1; counting all items would have picked LINK.
        VideoSourceViewModel model = model("sourceType", 2, "key", "1", "items", new ArrayList<>(Arrays.asList(A, LINK, B)));
        Map<String, String> headers = new HashMap<>();
        headers.put("referer", "http://ref/");
        headers.put("user-agent", "UA");
        headers.put("cookie", "c=1");
        // A blank subtitle counts as none; the licence key travels with the source.
        assertEquals(Collections.singletonList(new VideoSource("b", "http://b/", headers, null, 1, "lic")), model.get_videoSources().getValue());
        // The remaining list keeps the two entries not played, A and LINK.
        assertEquals(2, left(model).size());
        assertEquals(false, left(model).contains(B));
    }

    @Test
    public void keyOfALinkEntryPublishesNoSource() {
        // "x" is LINK's id, so this key matches by id; a LinkEntry yields no VideoSource but is
        // still removed from the remaining list.
        VideoSourceViewModel model = model("sourceType", 2, "key", "x", "items", new ArrayList<>(Arrays.asList(A, LINK, B)));
        assertEquals(Collections.emptyList(), model.get_videoSources().getValue());
        assertEquals(2, left(model).size());
        assertEquals(false, left(model).contains(LINK));
        // Built again with the same (no) sources, the UI state still carries the new loading state.
        model.getUiState().observeForever(state -> { });
        shadowOf(Looper.getMainLooper()).idle();
        model.applySourceState();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(model.get_loadingState().getValue(), model.getUiState().getValue().getLoadingState());
    }

    @Test
    public void keyMatchingNoEntryAndNoNumberIsAnError() {
        // "z" is no entry's id and does not parse as a position, so the model sets an ErrorState
        // instead of SourcesLoaded.
        VideoSourceViewModel model = model("sourceType", 2, "key", "z", "items", new ArrayList<>(Arrays.asList(A, LINK)));
        assertTrue(model.get_loadingState().getValue() instanceof ErrorState);
    }

    @Test
    public void entryWithoutUrlIsPlayedByItsKey() {
        StreamEntry bare = new StreamEntry("http://key/", "K", null, null, null, null, null, null, null);
        // bare has no URL, so its id becomes the source's first value, and "" stands where the URL
        // goes.
        VideoSourceViewModel model = model("sourceType", 2, "key", "0", "items", new ArrayList<>(Collections.singletonList(bare)));
        assertEquals(Collections.singletonList(new VideoSource("http://key/", "", null, null, 0, null)), model.get_videoSources().getValue());
    }

    @Test
    public void linkWithUrlAndSubtitleKeepsTheKeyBeforeTheBar() {
        VideoSourceViewModel full = model("sourceType", 1, "key", "http://k/|x=1", "url", "http://u/", "subtitle", "http://s.vtt");
        assertEquals(Collections.singletonList(new VideoSource("http://k/", "http://u/", null, "http://s.vtt", 1, null)), full.get_videoSources().getValue());
        // Without a url the key is kept whole, bar included, and the number in the source is 0
        // instead of 1.
        VideoSourceViewModel bare = model("sourceType", 1, "key", "http://k/|x=1");
        assertEquals(Collections.singletonList(new VideoSource("http://k/|x=1", null, null, null, 0, null)), bare.get_videoSources().getValue());
    }
}
