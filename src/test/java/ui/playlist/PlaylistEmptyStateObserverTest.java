/*
 * Opens PlaylistDetailsFragment inside a running MainActivity under Robolectric and checks what
 * its views show: the toolbar title, one row per song, the empty-state views and the list's bottom
 * padding. The second test drives the adapter directly with swapDataSet and changes
 * MusicPlayerRemote's queue between swaps. This shows that the empty views and the mini-player
 * inset are worked out again on each data change, with the inset depending on whether the queue
 * holds songs.
 */
package ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.db.PlaylistEntity;
import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.db.SongEntity;
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistEmptyStateObserverTest {
    /**
     * Only the id and title vary between calls; the other fields are fixed sample values, so rows
     * are told apart by their title.
     */
    private static SongEntity song(long id, String title) {
        return new SongEntity(id, 1, id, title, 1, 2000, 1000, "/a.mp3", 0, 1, "Album", 1, "Artist", null, null);
    }

    /**
     * commitNow attaches the fragment and builds its view before returning, so its binding can be
     * read straight away.
     */
    private static PlaylistDetailsFragment open(MainActivity activity, PlaylistWithSongs playlist) {
        PlaylistDetailsFragment fragment = PlaylistDetailsFragment.newInstance(playlist);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commitNow();
        return fragment;
    }

    @Test
    public void openedPlaylistListsItsSongsUnderItsName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaylistWithSongs playlist = new PlaylistWithSongs(new PlaylistEntity(1, "Road trip"),
                Arrays.asList(song(1, "First"), song(2, "Second")));
        PlaylistDetailsFragment fragment = open(activity, playlist);
        // Runs the work queued on the main thread, so the list is laid out before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        // The view model must hold the very object passed to newInstance, not a copy.
        assertSame(playlist, fragment.viewModel.playlist);
        assertEquals("Road trip", String.valueOf(fragment._binding.toolbar.getTitle()));
        assertEquals(2, fragment._binding.recyclerView.getChildCount());
        assertEquals("First", String.valueOf(((TextView) fragment._binding.recyclerView.getChildAt(0)).getText()));
        assertEquals("Second", String.valueOf(((TextView) fragment._binding.recyclerView.getChildAt(1)).getText()));
        assertEquals(View.GONE, fragment._binding.emptyContainer.getVisibility());
        assertEquals(View.GONE, fragment._binding.emptyTextView.getVisibility());
    }

    @Test
    public void emptyStateAndMiniPlayerInsetFollowTheAdapter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty queue first, so the padding checked after the first swap is expected to be 0.
        MusicPlayerRemote.openQueue(Collections.emptyList(), 0, false);
        PlaylistDetailsFragment fragment =
                open(activity, new PlaylistWithSongs(new PlaylistEntity(2, "Empty"), Collections.emptyList()));

        // No songs: the empty views show.
        assertEquals(View.VISIBLE, fragment._binding.emptyContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment._binding.emptyTextView.getVisibility());

        // Songs and an empty queue: no inset.
        List<SongEntity> songs = Collections.singletonList(song(7, "Song"));
        // The checks below are expected to hold right after swapDataSet, without idling the
        // looper.
        fragment.playlistSongAdapter.swapDataSet(songs);
        assertEquals(View.GONE, fragment._binding.emptyContainer.getVisibility());
        assertEquals(View.GONE, fragment._binding.emptyTextView.getVisibility());
        assertEquals(0, fragment._binding.recyclerView.getPaddingBottom());

        // Songs and a queue: the mini player's height at the bottom.
        MusicPlayerRemote.openQueue(Collections.singletonList(
                new Song(7, "Song", 1, 2000, 1000, "/a.mp3", 0, 1, "Album", 1, "Artist", null, null)), 0, false);
        // The same list is swapped in again so the empty-state and padding logic runs once more,
        // now with a queue that holds one song.
        fragment.playlistSongAdapter.swapDataSet(songs);
        // The expected padding is the mini_player_height dimension converted to whole pixels.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.mini_player_height),
                fragment._binding.recyclerView.getPaddingBottom());
    }
}
