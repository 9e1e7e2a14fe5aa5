package app.cast.ui;

import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;

/**
 * Base of the cast UI controllers: told when the media status changes, when a request is being sent, and when a
 * session connects or ends; holds the media client of the connected session.
 */
public abstract class MediaUiController {
    public RemoteClient remoteClient;

    public void onStatusUpdated() {
    }

    public void onSendingRequest() {
    }

    public void onSessionConnected(SessionManager session) {
        this.remoteClient = session != null ? session.getRemoteClient() : null;
    }

    public void onSessionEnded() {
        this.remoteClient = null;
    }
}
