package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int end = SafeParcelReader.r(data);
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
                mediaInfo = SafeParcelReader.d(data, header, MediaInfo.CREATOR);
            } else if (c == '\u0003') {
                itemId = SafeParcelReader.n(data, header);
            } else if (c == '\u0004') {
                autoplay = SafeParcelReader.j(data, header);
            } else if (c == '\u0005') {
                startTime = SafeParcelReader.k(data, header);
            } else if (c == '\u0006') {
                playbackDuration = SafeParcelReader.k(data, header);
            } else if (c == '\u0007') {
                preloadTime = SafeParcelReader.k(data, header);
            } else if (c == '\b') {
                activeTrackIds = SafeParcelReader.c(data, header);
            } else if (c != '\t') {
                SafeParcelReader.q(data, header);
            } else {
                customData = SafeParcelReader.e(data, header);
            }
        }
        SafeParcelReader.i(data, end);
        return new MediaQueueItem(mediaInfo, itemId, autoplay, startTime, playbackDuration, preloadTime, activeTrackIds, customData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
