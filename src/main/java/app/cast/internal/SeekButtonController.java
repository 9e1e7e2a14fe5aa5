/*
 * Enables a seek button only when the remote client has a media session and playback is not
 * locked. For a live stream, it also requires a seekable range and a tracked position that lies
 * inside that range. The controller registers itself as a progress listener on connect, so both
 * progress ticks and status updates call updateState. Sending a request disables the button until
 * the next update.
 */
package app.cast.internal;

import android.view.View;

import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;
import app.playback.PlaybackTracker;

public final class SeekButtonController extends MediaUiController implements RemoteClient.ProgressListener {

    public final View view;
    public final PlaybackTracker playbackTracker;

    public SeekButtonController(View view, PlaybackTracker playbackTracker) {
        this.view = view;
        this.playbackTracker = playbackTracker;
        view.setEnabled(false);
    }

    @Override
    public final void onProgressUpdated(long progress, long duration) {
        updateState();
    }

    @Override
    public final void onStatusUpdated() {
        updateState();
    }

    @Override
    public final void onSendingRequest() {
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(SessionManager session) {
        super.onSessionConnected(session);
        RemoteClient client = this.remoteClient;
        if (client != null) {
            // The listener is registered with an interval of 1000 and removed again in
            // onSessionEnded.
            client.addProgressListener(this, 1000L);
        }
        updateState();
    }

    @Override
    public final void onSessionEnded() {
        RemoteClient client = this.remoteClient;
        if (client != null) {
            client.removeProgressListener(this);
        }
        this.view.setEnabled(false);
        this.remoteClient = null;
        // With the client cleared, this call always leaves the button disabled.
        updateState();
    }

    public final void updateState() {
        RemoteClient client = this.remoteClient;
        boolean enabled = false;
        if (client != null && client.hasMediaSession() && !client.isPlaybackLocked()) {
            if (!client.isLiveStream()) {
                this.view.setEnabled(true);
                return;
            }
            if (client.hasSeekableRange()) {
                PlaybackTracker tracker = this.playbackTracker;
                long offset = tracker.getOffset();
                // Position plus offset is tested against the tracker's range; if exceedsRange
                // holds, enabled stays false and the button is disabled.
                if (!tracker.exceedsRange(tracker.getPosition() + offset)) {
                    enabled = true;
                }
            }
            this.view.setEnabled(enabled);
            return;
        }
        this.view.setEnabled(false);
    }
}
