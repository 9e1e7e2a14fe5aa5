package ui.playlist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Collections;
import java.util.List;

import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.R;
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
    @Test
    public void emptyStateAndMiniPlayerInsetFollowTheAdapter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaylistDetailsFragment fragment = new PlaylistDetailsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commitNow();
        MusicPlayerRemote.openQueue(Collections.emptyList(), 0, false);

        // No songs: the empty views show.
        assertEquals(View.VISIBLE, fragment._binding.emptyContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment._binding.emptyTextView.getVisibility());

        // Songs and an empty queue: no inset.
        List<SongEntity> songs = Collections.singletonList(
                new SongEntity(1, 1, 7, "Song", 1, 2000, 1000, "/a.mp3", 0, 1, "Album", 1, "Artist", null, null));
        fragment.playlistSongAdapter.swapDataSet(songs);
        assertEquals(View.GONE, fragment._binding.emptyContainer.getVisibility());
        assertEquals(View.GONE, fragment._binding.emptyTextView.getVisibility());
        assertEquals(0, fragment._binding.recyclerView.getPaddingBottom());

        // Songs and a queue: the mini player's height at the bottom.
        MusicPlayerRemote.openQueue(Collections.singletonList(
                new Song(7, "Song", 1, 2000, 1000, "/a.mp3", 0, 1, "Album", 1, "Artist", null, null)), 0, false);
        fragment.playlistSongAdapter.swapDataSet(songs);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.mini_player_height),
                fragment._binding.recyclerView.getPaddingBottom());
    }
}
