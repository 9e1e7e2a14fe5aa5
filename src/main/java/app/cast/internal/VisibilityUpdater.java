package app.cast.internal;

import android.view.View;
import app.cast.controller.SessionController;
import app.cast.media.MediaClient;
import app.cast.session.Session;

public final class VisibilityUpdater extends SessionController {
    public final View view;
    public final int hiddenVisibility;

    public VisibilityUpdater(View view, int visibility) {
        this.view = view;
        this.hiddenVisibility = visibility;
    }

    @Override
    public final void onSessionStarted(Session session) {
        super.onSessionStarted(session);
        applyVisibility();
    }

    @Override
    public final void onConnected() {
        applyVisibility();
    }

    @Override
    public final void onDisconnected() {
        this.view.setVisibility(this.hiddenVisibility);
        this.mediaClient = null;
    }

    public final void applyVisibility() {
        MediaClient client = this.mediaClient;
        if (client != null && client.isActive()) {
            this.view.setVisibility(0);
        } else {
            this.view.setVisibility(this.hiddenVisibility);
        }
    }
}
