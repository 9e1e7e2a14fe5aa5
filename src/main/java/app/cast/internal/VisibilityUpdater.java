/*
 * Shows a view while the current remote client has a media session, and otherwise gives it the
 * visibility passed to the constructor. The check runs again on session connect and on every
 * status update.
 */
package app.cast.internal;

import android.view.View;
import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;

public final class VisibilityUpdater extends MediaUiController {
    public final View view;
    public final int hiddenVisibility;

    public VisibilityUpdater(View view, int visibility) {
        this.view = view;
        this.hiddenVisibility = visibility;
    }

    @Override
    public final void onSessionConnected(SessionManager session) {
        super.onSessionConnected(session);
        applyVisibility();
    }

    @Override
    public final void onStatusUpdated() {
        applyVisibility();
    }

    @Override
    public final void onSessionEnded() {
        this.view.setVisibility(this.hiddenVisibility);
        // With the client cleared, later status updates take the hidden branch in applyVisibility
        // until remoteClient is set again.
        this.remoteClient = null;
    }

    public final void applyVisibility() {
        RemoteClient client = this.remoteClient;
        if (client != null && client.hasMediaSession()) {
            this.view.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(this.hiddenVisibility);
        }
    }
}
