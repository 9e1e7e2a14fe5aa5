package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int end = SafeParcelReader.validateObjectHeader(data);
        double startTime = 0.0D;
        double playbackDuration = 0.0D;
        double preloadTime = 0.0D;
        long[] activeTrackIds = null;
        String customData = null;
        MediaInfo mediaInfo = null;
        boolean autoplay = false;
        int itemId = 0;
        while (data.dataPosition() < end) {
            int header = data.readInt();
            char c = (char) header;
            if (c == '\u0002') {
                mediaInfo = SafeParcelReader.createParcelable(data, header, MediaInfo.CREATOR);
            } else if (c == '\u0003') {
                itemId = SafeParcelReader.readInt(data, header);
            } else if (c == '\u0004') {
                autoplay = SafeParcelReader.readBoolean(data, header);
            } else if (c == '\u0005') {
                startTime = SafeParcelReader.readDouble(data, header);
            } else if (c == '\u0006') {
                playbackDuration = SafeParcelReader.readDouble(data, header);
            } else if (c == '\u0007') {
                preloadTime = SafeParcelReader.readDouble(data, header);
            } else if (c == '\b') {
                activeTrackIds = SafeParcelReader.createLongArray(data, header);
            } else if (c != '\t') {
                SafeParcelReader.skipUnknownField(data, header);
            } else {
                customData = SafeParcelReader.createString(data, header);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo).setItemId(itemId).setAutoplay(autoplay)
                .setStartTime(startTime).setPlaybackDuration(playbackDuration).setPreloadTime(preloadTime)
                .setActiveTrackIds(activeTrackIds);
        if (customData != null) {
            try {
                builder.setCustomData(new JSONObject(customData));
            } catch (JSONException e) {
                // customData stays unset
            }
        }
        return builder.build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
