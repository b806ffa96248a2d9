/*
 * Runs M3uParser against a PlaylistRepository whose DAO is an in-memory list, so every stored
 * entry lands in rows and its id is the list size after insertion. parse blocks on the coroutine
 * and returns what the parser returns. For M3U text that is the inserted ids; for a JSON array it
 * is the decoded entries.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.nn.lpop.M3uParser;
import io.nn.lpop.PlaylistEntry;
import io.nn.lpop.PlaylistRepository;
import io.nn.lpop.PlaylistDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** M3uParser's rules: which header applies to which entry, the groups, and the JSON branch. */
public class ListsM3uParserTest {
    private final List<PlaylistEntry> rows = new ArrayList<>();
    private final PlaylistRepository repository = new PlaylistRepository(Json.Default, new PlaylistDao() {
        // Returns directly without suspending, so ids count 1, 2, 3 in insertion order within one
        // test.
        public Object insert(PlaylistEntry entry, Continuation<? super Long> c) {
            rows.add(entry);
            return (long) rows.size();
        }

        public Object deleteAll(Continuation<? super Unit> c) {
            return Unit.INSTANCE;
        }

        public Object getAll(Continuation<? super List<PlaylistEntry>> c) {
            return rows;
        }
    });

    private Object parse(String text) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new M3uParser(text, repository).parse(c));
    }

    @Test
    public void headersGoWithTheNextLinkAndGroupsAreCollected() throws Exception {
        Object ids = parse("#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"a.png\" group-title=\"News\",One\n"
                + "#EXTVLCOPT:http-user-agent=UA\n#EXTVLCOPT:http-referrer=R\n#EXTVLCOPT:http-origin=O\n"
                + "#EXTHTTP:{\"cookie\":\"C\"}\n"
                + "#KODIPROP:inputstream.adaptive.license_type=clearkey\n#KODIPROP:inputstream.adaptive.license_key=K\n"
                + "http://h/1\n"
                + "#EXTINF:-1 group-title=\"Movies\",Two\nhttp://h/2\n"
                + "http://h/untitled\n"
                + "#EXTINF:-1 http-referrer=X,Three\nhttp://h/3\n"
                + "#EXTINF:-1 group-title=\"News\",Four\nhttp://h/4\n");
        // Three ids, for One, Two and Four. Three's #EXTINF counts as a referrer header, so h/3
        // has no title, and that referrer is cleared at the link before Four.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids);
        PlaylistEntry one = rows.get(0);
        assertEquals(Arrays.asList("One", "News", "a.png", "http://h/1", "UA", "R", "O", "C", "K", "clearkey"),
                Arrays.asList(one.getTitle(), one.getGroup(), one.getLogo(), one.getUrl(), one.getUserAgent(),
                        one.getReferrer(), one.getOrigin(), one.getCookie(), one.getLicenseKey(), one.getLicenseType()));
        // After a link, user agent, referrer and licence start again; origin and cookie carry over.
        PlaylistEntry two = rows.get(1);
        assertEquals(Arrays.asList("Two", null, null, null, null, "O", "C"), Arrays.asList(two.getTitle(),
                two.getUserAgent(), two.getReferrer(), two.getLicenseKey(), two.getLicenseType(), two.getOrigin(), two.getCookie()));
        // A link without a title adds nothing; an #EXTINF holding http-referrer= is read as a referrer.
        assertEquals("Four", rows.get(2).getTitle());
        assertNull(rows.get(2).getReferrer());
        // Groups start with All, then list each group-title once in order of first use, so the
        // second News adds nothing.
        assertEquals(Arrays.asList("All", "News", "Movies"), repository.getGroups().getValue());
    }

    @Test
    public void aJsonArrayIsDecodedNotStored() throws Exception {
        // Leading whitespace before the bracket still selects the JSON branch.
        Object parsed = parse(" [{\"title\":\"J\",\"group\":\"G\",\"url\":\"http://h/j\"}]");
        assertEquals(Arrays.asList(new PlaylistEntry("J", "G", null, "http://h/j", null, null, null, null, null, null, null)), parsed);
        // The decoded entries are returned but not inserted, and no groups are set.
        assertTrue(rows.isEmpty());
        assertTrue(repository.getGroups().getValue().isEmpty());
        // Text that only starts like JSON is read as M3U.
        parse("[not json\n#EXTINF:-1,Five\nhttp://h/5\n");
        assertEquals("Five", rows.get(0).getTitle());
    }
}
