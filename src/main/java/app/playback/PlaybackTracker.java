package app.playback;

import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaStatus;

import app.cast.media.RemoteClient;

/** The stream position of a cast session and the step a seek button moves it by. */
public class PlaybackTracker {
    private final RemoteClient client;
    private final long offsetMs;

    public PlaybackTracker(RemoteClient client, long offsetMs) {
        this.client = client;
        this.offsetMs = offsetMs;
    }

    public long getPosition() {
        return client.getStreamPosition();
    }

    public long getOffset() {
        return offsetMs;
    }

    /** Whether the position lies outside the live stream's seekable range. */
    public boolean exceedsRange(long positionMs) {
        MediaStatus status = client.getMediaStatus();
        MediaLiveSeekableRange range = status != null ? status.getLiveSeekableRange() : null;
        return range != null && (positionMs < range.getStartTime() || positionMs > range.getEndTime());
    }
}
