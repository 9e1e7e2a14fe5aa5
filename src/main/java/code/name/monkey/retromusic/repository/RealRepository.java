/*
 * Turns the song repository's cursor queries into lists. allSongs and recentSongs differ only in
 * the sort order they pass to songs, and topPlayedSongs filters allSongs by the play counts that
 * MusicPlayerRemote keeps in preferences.
 */
package code.name.monkey.retromusic.repository;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;
import prefs.PreferenceUtil;
import repository.SongRepository;

/** The song lists the screens and shortcuts open, read through the app's song repository. */
public class RealRepository {
    private final SongRepository songRepository;

    public RealRepository(Context context) {
        songRepository = new SongRepository(context);
    }

    public List<Song> allSongs() {
        return songs(PreferenceUtil.INSTANCE.getSongSortOrder());
    }

    /** Newest added first. */
    public List<Song> recentSongs() {
        return songs(MediaStore.Audio.Media.DATE_ADDED + " DESC");
    }

    /** The songs started at least once, most started first. */
    public List<Song> topPlayedSongs() {
        List<Song> played = new ArrayList<>();
        for (Song song : allSongs()) {
            if (MusicPlayerRemote.getPlayCount(song.getId()) > 0) {
                played.add(song);
            }
        }
        // The play count is read again from preferences on each comparison. List.sort is stable,
        // so songs with equal counts keep their allSongs order: counts 3, 5, 3 sort as 5, then the
        // two 3s in list order.
        played.sort(Comparator.comparingInt((Song song) -> MusicPlayerRemote.getPlayCount(song.getId())).reversed());
        return played;
    }

    private List<Song> songs(String sortOrder) {
        return songRepository.songs(songRepository.makeSongCursor(null, null, sortOrder, false));
    }
}
