/*
 * Stand-in for a Cast receiver device (no device is reachable here). It holds what a receiver reports to the
 * sender: whether it is connected, its mute state, the current media status and the stream position, and tells
 * its listener when the volume state changes.
 */
package castreceiver;

import com.google.android.gms.cast.MediaStatus;

public class CastReceiver {
    public interface Listener {
        void onVolumeChanged();
    }

    private boolean connected;
    private boolean muted;
    private MediaStatus mediaStatus;
    private long positionMs;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (listener != null) {
            listener.onVolumeChanged();
        }
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(MediaStatus mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public long getPositionMs() {
        return positionMs;
    }

    public void setPositionMs(long positionMs) {
        this.positionMs = positionMs;
    }
}
