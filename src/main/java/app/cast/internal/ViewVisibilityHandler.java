/*
 * Shows or hides one View in response to cast session events. Status updates and connection
 * recompute visibility through updateVisibility, and sending a request forces the view visible.
 * Ending the session hides the view and drops the remote client.
 */
package app.cast.internal;

import android.view.View;

import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;

public final class ViewVisibilityHandler extends MediaUiController {

    public final View view;

    public ViewVisibilityHandler(View view) {
        this.view = view;
    }

    @Override
    public final void onStatusUpdated() {
        this.updateVisibility();
    }

    @Override
    public final void onSendingRequest() {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSessionConnected(SessionManager sessionManager) {
        super.onSessionConnected(sessionManager);
        this.updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        // Afterwards, a later status update would show the view again, since updateVisibility
        // treats a cleared client as the visible case.
        this.view.setVisibility(View.GONE);
        this.remoteClient = null;
    }

    // Hidden while a session is connected and not ending, visible otherwise.
    public final void updateVisibility() {
        RemoteClient client = this.remoteClient;
        if(client != null && client.hasMediaSession() && !client.isEnding()) {
            this.view.setVisibility(View.GONE);
            return;
        }

        this.view.setVisibility(View.VISIBLE);
    }
}
