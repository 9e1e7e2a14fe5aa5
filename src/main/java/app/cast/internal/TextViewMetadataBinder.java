package app.cast.internal;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.cast.media.CastSession;
import app.cast.ui.SessionBinder;

public final class TextViewMetadataBinder extends SessionBinder {
    public final List<String> names = new ArrayList<>();
    public final TextView textView;

    public TextViewMetadataBinder(TextView textView, List<String> names) {
        this.textView = textView;
        this.names.addAll(names);
    }

    // Shows the first metadata value found among the configured keys.
    @Override
    public final void onSessionConnected() {
        MediaInfo mediaInfo;
        Iterator iterator;
        CastSession castSession = this.session;
        if(castSession != null && castSession.isConnected()) {
            MediaStatus mediaStatus = castSession.getMediaStatus();
            Objects.requireNonNull(mediaStatus, "null reference");
            mediaInfo = mediaStatus.a;
            if(mediaInfo == null) {
                return;
            }

            MediaMetadata mediaMetadata = mediaInfo.k;
            if(mediaMetadata == null) {
                return;
            }

            iterator = this.names.iterator();

            while(iterator.hasNext()) {
                String name = (String)iterator.next();
                if(mediaMetadata.containsKey(name)) {
                    this.textView.setText(mediaMetadata.p(name));
                    return;
                }
            }

            this.textView.setText("");
        }
    }
}
