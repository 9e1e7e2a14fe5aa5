package code.name.monkey.retromusic.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import code.name.monkey.retromusic.model.Song;
import prefs.PreferenceUtil;

/** The player's queue as the screens see it, and how often each song was started (kept in the default preferences). */
public final class MusicPlayerRemote {
    public static final String PLAY_COUNT_KEY_PREFIX = "play_count_";
    private static final List<Song> playingQueue = new ArrayList<>();

    private MusicPlayerRemote() {
    }

    public static List<Song> getPlayingQueue() {
        return Collections.unmodifiableList(playingQueue);
    }

    /** Replaces the queue; with startPlaying the song at startPosition starts and counts as played once. */
    public static void openQueue(List<Song> queue, int startPosition, boolean startPlaying) {
        playingQueue.clear();
        playingQueue.addAll(queue);
        if (startPlaying && startPosition < queue.size()) {
            long songId = queue.get(startPosition).getId();
            PreferenceUtil.INSTANCE.getSharedPreferences().edit()
                    .putInt(PLAY_COUNT_KEY_PREFIX + songId, getPlayCount(songId) + 1).apply();
        }
    }

    public static void openAndShuffleQueue(List<Song> queue, boolean startPlaying) {
        List<Song> shuffled = new ArrayList<>(queue);
        Collections.shuffle(shuffled);
        openQueue(shuffled, 0, startPlaying);
    }

    public static int getPlayCount(long songId) {
        return PreferenceUtil.INSTANCE.getSharedPreferences().getInt(PLAY_COUNT_KEY_PREFIX + songId, 0);
    }
}
