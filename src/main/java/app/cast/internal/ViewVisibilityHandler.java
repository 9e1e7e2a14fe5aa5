package app.cast.internal;

import android.view.View;

import app.cast.framework.SessionManager;
import app.cast.media.CastSession;
import app.cast.ui.SessionBinder;

public final class ViewVisibilityHandler extends SessionBinder {

    public final View view;

    public ViewVisibilityHandler(View view) {
        this.view = view;
    }

    @Override
    public final void onSessionConnected() {
        this.updateVisibility();
    }

    @Override
    public final void onSessionEnding() {
        this.view.setVisibility(0);
    }

    @Override
    public final void onSessionAttached(SessionManager sessionManager) {
        super.onSessionAttached(sessionManager);
        this.updateVisibility();
    }

    @Override
    public final void onSessionDetached() {
        this.view.setVisibility(8);
        this.session = null;
    }

    // Hidden while a session is connected and not ending, visible otherwise.
    public final void updateVisibility() {
        CastSession castSession = this.session;
        if(castSession != null && castSession.isConnected() && !castSession.isEnding()) {
            this.view.setVisibility(8);
            return;
        }

        this.view.setVisibility(0);
    }
}
