/*
 * Session listener that hands application-stopped and volume-changed events to its
 * MuteButtonBinder, which then recomputes the button.
 */
package app.cast.internal;

import app.cast.model.CastSessions;

public final class MuteStateCallback extends CastSessions.CastSessionListener {
    public final MuteButtonBinder callback;

    public MuteStateCallback(MuteButtonBinder muteButtonBinder) {
        this.callback = muteButtonBinder;
    }

    @Override
    public final void onApplicationStopped() {
        callback.updateButton();
    }

    @Override
    public final void onVolumeChanged() {
        callback.updateButton();
    }
}
