/*
 * Fills a TextView from the current media's metadata, trying a list of candidate keys in priority
 * order. onStatusUpdated reads the remote client's media status. The text is left untouched when
 * there is no client, no media session, no media info or no metadata.
 */
package app.cast.internal;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.cast.media.RemoteClient;
import app.cast.ui.MediaUiController;

public final class TextViewMetadataBinder extends MediaUiController {
    public final List<String> names = new ArrayList<>();
    public final TextView textView;

    /**
     * Copies the keys, so later edits to the caller's list do not change the lookup order.
     */
    public TextViewMetadataBinder(TextView textView, List<String> names) {
        this.textView = textView;
        this.names.addAll(names);
    }

    // Shows the first metadata value found among the configured keys.
    @Override
    public final void onStatusUpdated() {
        MediaInfo mediaInfo;
        Iterator<String> iterator;
        RemoteClient client = this.remoteClient;
        if(client != null && client.hasMediaSession()) {
            MediaStatus mediaStatus = client.getMediaStatus();
            // A media session that has no status throws a NullPointerException with the message
            // "null reference".
            Objects.requireNonNull(mediaStatus, "null reference");
            mediaInfo = mediaStatus.getMediaInfo();
            if(mediaInfo == null) {
                return;
            }

            MediaMetadata mediaMetadata = mediaInfo.getMetadata();
            if(mediaMetadata == null) {
                return;
            }

            iterator = this.names.iterator();

            // For keys ["title", "subtitle"] with metadata holding only "subtitle", the first
            // check fails and the subtitle string is shown.
            while(iterator.hasNext()) {
                String name = iterator.next();
                if(mediaMetadata.containsKey(name)) {
                    this.textView.setText(mediaMetadata.getString(name));
                    return;
                }
            }

            // No key matched, so any earlier value is cleared.
            this.textView.setText("");
        }
    }
}
