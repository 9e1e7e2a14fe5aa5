/*
 * Wraps a CastReceiver to answer questions about the current media, reading status, info and
 * position fresh from the receiver on each call. It also runs periodic progress callbacks on the
 * main thread. Each listener maps to one self-reposting Runnable in progressListeners: adding a
 * listener again replaces its old Runnable, and removing it cancels the Runnable through the
 * Handler.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.HashMap;
import java.util.Map;

import castreceiver.CastReceiver;

/** The media side of a cast session: what the receiver plays, and progress updates while registered. */
public class RemoteClient {
    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private final CastReceiver receiver;
    /**
     * Bound to the main looper, so every progress tick runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by listener and holding its current tick, so removeCallbacks cancels exactly that
     * Runnable.
     */
    private final Map<ProgressListener, Runnable> progressListeners = new HashMap<>();

    public RemoteClient(CastReceiver receiver) {
        this.receiver = receiver;
    }

    public boolean hasMediaSession() {
        // Needs both a connection and a non-null status, so a connected receiver that has no
        // status reports false.
        return receiver.isConnected() && receiver.getMediaStatus() != null;
    }

    public MediaStatus getMediaStatus() {
        return receiver.getMediaStatus();
    }

    public MediaInfo getMediaInfo() {
        MediaStatus status = getMediaStatus();
        return status != null ? status.getMediaInfo() : null;
    }

    public long getStreamPosition() {
        return receiver.getPositionMs();
    }

    /** An ad is playing: the controls that change the content wait. */
    public boolean isPlaybackLocked() {
        MediaStatus status = getMediaStatus();
        return status != null && status.isPlayingAd();
    }

    public boolean isLiveStream() {
        MediaInfo info = getMediaInfo();
        return info != null && info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public boolean hasSeekableRange() {
        MediaStatus status = getMediaStatus();
        return status != null && status.getLiveSeekableRange() != null;
    }

    /** The receiver is loading or buffering the media. */
    public boolean isEnding() {
        MediaStatus status = getMediaStatus();
        return status != null && (status.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING
                || status.getPlayerState() == MediaStatus.PLAYER_STATE_LOADING);
    }

    public void addProgressListener(ProgressListener listener, long periodMs) {
        // Removing first cancels any tick already posted for this listener, so re-adding it with a
        // new period leaves one loop instead of two.
        removeProgressListener(listener);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                MediaInfo info = getMediaInfo();
                // Duration falls back to 0 when there is no media info; position is read from the
                // receiver on each tick.
                listener.onProgressUpdated(getStreamPosition(), info != null ? info.getStreamDuration() : 0L);
                // Reposts itself, so the loop runs until removeProgressListener cancels it; a
                // period of 1000 gives a callback about once a second.
                handler.postDelayed(this, periodMs);
            }
        };
        progressListeners.put(listener, tick);
        // The first tick waits a full period instead of firing at once.
        handler.postDelayed(tick, periodMs);
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable tick = progressListeners.remove(listener);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }
}
