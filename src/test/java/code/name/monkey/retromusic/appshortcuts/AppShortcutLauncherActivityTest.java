/*
 * Launches AppShortcutLauncherActivity with each shortcut type against an in-memory media store
 * and checks the queue it leaves in MusicPlayerRemote. Type 0 queues every song in some order,
 * type 2 queues them newest first, and type 1 queues the most played songs first and nothing
 * before any song has been started. Play counts are read back from shared preferences, which is
 * where the type 1 shortcut finds them.
 */
package code.name.monkey.retromusic.appshortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;
import prefs.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutLauncherActivityTest {
    /** The media store over an in-memory table of three songs: A added first, C last. */
    public static class MediaStoreStandIn extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so each provider instance
            // starts from the same three rows.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER, title TEXT, title_key TEXT, track INTEGER, year INTEGER, duration INTEGER,"
                    + " _data TEXT, date_modified INTEGER, date_added INTEGER, album_id INTEGER, album TEXT,"
                    + " artist_id INTEGER, artist TEXT, composer TEXT, album_artist TEXT, is_music INTEGER)");
            for (int i = 1; i <= 3; i++) {
                // Song i gets title A, B or C, path /music/i.mp3 and date_added 100 times i, so C
                // has the largest value.
                db.execSQL("INSERT INTO audio VALUES (?, ?, ?, 1, 2000, 1000, ?, 0, ?, 1, 'Album', 1, 'Artist', NULL, NULL, 1)",
                        new Object[]{i, "ABC".substring(i - 1, i), "abc".substring(i - 1, i), "/music/" + i + ".mp3", 100 * i});
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order go straight to SQLite, so the activity's own
            // query decides which rows come back and in what order.
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private List<String> launch(long type) {
        // The shortcut type travels as a long extra; create() alone is enough because the activity
        // is already finishing once it has queued the songs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppShortcutLauncherActivity.class)
                .putExtra(AppShortcutLauncherActivity.KEY_SHORTCUT_TYPE, type);
        AppShortcutLauncherActivity activity = Robolectric.buildActivity(AppShortcutLauncherActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        List<String> titles = new ArrayList<>();
        for (Song song : MusicPlayerRemote.getPlayingQueue()) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    @Test
    public void eachShortcutTypeQueuesItsSongs() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        assertEquals(new ArrayList<>(), launch(1));

        assertEquals(new HashSet<>(Arrays.asList("A", "B", "C")), new HashSet<>(launch(0)));
        assertEquals(Arrays.asList("C", "B", "A"), launch(2));

        // Shuffle all started one song and last added started C; A is then started four times, C once more.
        List<Song> songs = new ArrayList<>(MusicPlayerRemote.getPlayingQueue());
        for (int i = 0; i < 4; i++) {
            // Index 2 of the C, B, A queue is A, and index 0 is C.
            MusicPlayerRemote.openQueue(songs, 2, true);
        }
        MusicPlayerRemote.openQueue(songs, 0, true);
        // The seven starts are in the preferences, where a new process finds them.
        int stored = 0;
        for (Map.Entry<String, ?> entry : PreferenceUtil.INSTANCE.getSharedPreferences().getAll().entrySet()) {
            // Each song's count sits under its own key with the shared prefix, and other keys add
            // 0; 1 from shuffle, 1 from last added, then 4 and 1 give 7.
            stored += entry.getKey().startsWith(MusicPlayerRemote.PLAY_COUNT_KEY_PREFIX) ? (Integer) entry.getValue() : 0;
        }
        assertEquals(7, stored);
        // A now has at least four plays and C at least two while B has at most one, so A and C
        // lead the top queue.
        List<String> top = launch(1);
        assertEquals("A", top.get(0));
        assertEquals("C", top.get(1));
    }
}
