/*
 * Keeps one widget in step with the cast session. Built over a plain View, it disables the view
 * until a session connects; built over a TextView, it shows the metadata subtitle on each status
 * update. The mode fixed by the chosen constructor decides what every callback does, and target is
 * cast to View or TextView to match.
 */
package app.cast.internal;

import android.view.View;
import android.widget.TextView;

import app.cast.framework.SessionManager;
import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;
import app.utils.AppUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

public final class MediaMetadataView extends MediaUiController {
    // 0 toggles the view's enabled state, 1 shows text from the media metadata
    public final int mode;
    /**
     * Only mode 1 casts this to TextView, and that mode's constructor is the one that stores a
     * TextView.
     */
    public final Object target;

    public MediaMetadataView(View view) {
        this.mode = 0;
        this.target = view;
        view.setEnabled(false);
    }

    @Override
    public void onStatusUpdated() {
        switch (this.mode) {
            case 1:
                RemoteClient client = this.remoteClient;
                if (client != null) {
                    MediaInfo mediaInfo = client.getMediaInfo();
                    // Missing media info or metadata leaves the text as it was, and a null
                    // subtitle below does the same.
                    if (mediaInfo == null || mediaInfo.getMetadata() == null) {
                        return;
                    }
                    MediaMetadata mediaMetadata = mediaInfo.getMetadata();
                    String metadataSubtitle = AppUtils.getMetadataSubtitle(mediaMetadata);
                    if (metadataSubtitle != null) {
                        ((TextView) this.target).setText(metadataSubtitle);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSessionConnected(SessionManager connection) {
        switch (this.mode) {
            case 0:
                super.onSessionConnected(connection);
                ((View) this.target).setEnabled(true);
                return;
            default:
                super.onSessionConnected(connection);
                return;
        }
    }

    @Override
    public void onSessionEnded() {
        switch (this.mode) {
            case 0:
                ((View) this.target).setEnabled(false);
                // Both modes clear the inherited client here without calling the superclass, so
                // later status updates in mode 1 stop at the null check.
                this.remoteClient = null;
                return;
            default:
                this.remoteClient = null;
                return;
        }
    }

    /**
     * Java picks this overload for an argument typed TextView because it is more specific than
     * View; unlike the View constructor, it leaves the enabled state alone.
     */
    public MediaMetadataView(TextView textView) {
        this.mode = 1;
        this.target = textView;
    }
}
