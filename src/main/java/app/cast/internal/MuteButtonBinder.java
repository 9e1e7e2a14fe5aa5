/*
 * Keeps a mute toggle ImageView in step with the shared cast session's mute state. updateButton is
 * the one place that reads the session manager and the remote client. It runs on status updates,
 * on connect, and whenever MuteStateCallback reports a volume change or a stopped application.
 * onSessionConnected registers that callback with the session manager and onSessionEnded removes
 * it.
 */
package app.cast.internal;

import android.content.Context;
import android.widget.ImageView;

import app.cast.framework.CastContext;
import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;
import app.cast.model.CastSessions;
import app.cast.ui.MediaUiController;
import code.name.monkey.retromusic.R;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class MuteButtonBinder extends MediaUiController {
    public final ImageView imageView;
    public final Context appContext;
    public final String muteLabel;
    public final String unmuteLabel;
    public CastSessions.CastSessionListener callback;

    /**
     * Stores the application context, resolves both labels once, and starts disabled until a
     * session connects.
     */
    public MuteButtonBinder(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.appContext = context.getApplicationContext();
        this.muteLabel = this.appContext.getString(R.string.cast_mute);
        this.unmuteLabel = this.appContext.getString(R.string.cast_unmute);
        this.imageView.setEnabled(false);
        this.callback = null;
    }

    /**
     * While connected, enablement depends on having a remote client with a media session, but
     * selection and description follow the mute flag either way. For example, muted with no client
     * gives a disabled, selected button carrying the unmute label.
     */
    public final void updateButton() {
        SessionManager sessionManager = CastContext.getSharedInstance(this.appContext).getSessionManagerProvider().getSessionManager();
        if(sessionManager != null && sessionManager.isConnected()) {
            RemoteClient client = this.remoteClient;
            if(client != null && client.hasMediaSession()) {
                this.imageView.setEnabled(true);
            } else {
                this.imageView.setEnabled(false);
            }

            boolean muted = sessionManager.isMute();
            this.imageView.setSelected(muted);
            String description;
            if(muted) {
                description = this.unmuteLabel;
            } else {
                description = this.muteLabel;
            }

            this.imageView.setContentDescription(description);
            return;
        }

        // With no session manager, or one that is not connected, only enablement changes; the
        // selected state and description keep their last values.
        this.imageView.setEnabled(false);
    }

    @Override
    public final void onStatusUpdated() {
        this.updateButton();
    }

    @Override
    public final void onSendingRequest() {
        // Disabled at once; the next status update re-enables it through updateButton.
        this.imageView.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(SessionManager sessionManager) {
        // Created once and reused, so that onSessionEnded removes the exact listener added here.
        if(this.callback == null) {
            this.callback = new MuteStateCallback(this);
        }

        super.onSessionConnected(sessionManager);
        CastSessions.CastSessionListener muteStateCallback = this.callback;
        Objects.requireNonNull(sessionManager);
        // Throws unless running on the main thread, before the listener list is touched.
        Preconditions.checkMainThread("Must be called from the main thread.");
        if(muteStateCallback != null) {
            sessionManager.listeners.add(muteStateCallback);
        }

        this.updateButton();
    }

    @Override
    public final void onSessionEnded() {
        this.imageView.setEnabled(false);
        SessionManager sessionManager = CastContext.getSharedInstance(this.appContext).getSessionManagerProvider().getSessionManager();
        if(sessionManager != null) {
            CastSessions.CastSessionListener muteStateCallback = this.callback;
            if(muteStateCallback != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                sessionManager.listeners.remove(muteStateCallback);
            }
        }

        // With the client cleared, later updateButton calls disable the button even while
        // connected.
        this.remoteClient = null;
    }
}
