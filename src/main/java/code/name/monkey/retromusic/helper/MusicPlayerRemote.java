package code.name.monkey.retromusic.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import code.name.monkey.retromusic.model.Song;

/** The player's queue as the screens see it, and how often each song was started. */
public final class MusicPlayerRemote {
    private static final List<Song> playingQueue = new ArrayList<>();
    private static final Map<Long, Integer> playCounts = new HashMap<>();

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
            playCounts.merge(queue.get(startPosition).getId(), 1, Integer::sum);
        }
    }

    public static void openAndShuffleQueue(List<Song> queue, boolean startPlaying) {
        List<Song> shuffled = new ArrayList<>(queue);
        Collections.shuffle(shuffled);
        openQueue(shuffled, 0, startPlaying);
    }

    public static int getPlayCount(long songId) {
        return playCounts.getOrDefault(songId, 0);
    }
}
