/*
 * Enables a closed-captions button only while the current cast media offers a caption choice and
 * playback is not locked, and sets a matching content description. The button starts disabled and
 * is disabled while a request is being sent. updateState recomputes its state on connection and on
 * every status update.
 */
package app.cast.internal;

import android.content.Context;
import android.view.View;

import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;
import code.name.monkey.retromusic.R;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.Iterator;
import java.util.List;

public final class ClosedCaptionsButtonController extends MediaUiController {

    public final View view;
    public final String captionsText;
    public final String captionsUnavailableText;


    public ClosedCaptionsButtonController(View view, Context context) {
        this.view = view;
        this.captionsText = context.getString(R.string.cast_closed_captions);
        this.captionsUnavailableText = context.getString(R.string.cast_closed_captions_unavailable);
        // The button stays disabled until a session connects and updateState runs.
        view.setEnabled(false);
    }

    @Override
    public final void onStatusUpdated() {
        updateState();
    }

    @Override
    public final void onSendingRequest() {
        // The button stays disabled until the next status update, which calls updateState and
        // re-enables it if captions are still offered.
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(SessionManager session) {
        super.onSessionConnected(session);
        // The button is enabled first, and updateState may then disable it again based on the
        // media tracks.
        this.view.setEnabled(true);
        updateState();
    }

    @Override
    public final void onSessionEnded() {
        this.view.setEnabled(false);
        this.remoteClient = null;
    }

    public final void updateState() {
        RemoteClient client = this.remoteClient;
        if (client != null && client.hasMediaSession()) {
            MediaInfo mediaInfo = client.getMediaInfo();
            if (mediaInfo != null) {
                List<MediaTrack> list = mediaInfo.getMediaTracks();
                if (list != null && !list.isEmpty()) {
                    Iterator<MediaTrack> it = list.iterator();
                    int audioTrackCount = 0;
                    int type;
                    // Stops at the first text track or at the second audio track.
                    do {
                        if (!it.hasNext()) {
                            this.view.setEnabled(false);
                            this.view.setContentDescription(this.captionsUnavailableText);
                            return;
                        }
                        type = it.next().getType();
                    } while (type == MediaTrack.TYPE_AUDIO ? ++audioTrackCount <= 1 : type != MediaTrack.TYPE_TEXT);
                    // Even when captions are offered, locked playback falls through to the
                    // disabled state below.
                    if (!client.isPlaybackLocked()) {
                        this.view.setEnabled(true);
                        this.view.setContentDescription(this.captionsText);
                        return;
                    }
                }
            }
        }
        this.view.setEnabled(false);
        this.view.setContentDescription(this.captionsUnavailableText);
    }
}
