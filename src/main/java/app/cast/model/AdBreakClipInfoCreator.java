package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakClipInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int end = SafeParcelReader.validateObjectHeader(data);
        long durationInMs = 0L;
        long whenSkippableInMs = 0L;
        String id = null;
        String title = null;
        String contentUrl = null;
        String mimeType = null;
        String clickThroughUrl = null;
        String customData = null;
        String contentId = null;
        String imageUrl = null;
        String hlsSegmentFormat = null;
        VastAdsRequest vastAdsRequest = null;
        while (data.dataPosition() < end) {
            int header = data.readInt();
            char c = (char) header;
            if (c == '\u0002') {
                id = SafeParcelReader.createString(data, header);
            } else if (c == '\u0003') {
                title = SafeParcelReader.createString(data, header);
            } else if (c == '\u0004') {
                durationInMs = SafeParcelReader.readLong(data, header);
            } else if (c == '\u0005') {
                contentUrl = SafeParcelReader.createString(data, header);
            } else if (c == '\u0006') {
                mimeType = SafeParcelReader.createString(data, header);
            } else if (c == '\u0007') {
                clickThroughUrl = SafeParcelReader.createString(data, header);
            } else if (c == '\b') {
                customData = SafeParcelReader.createString(data, header);
            } else if (c == '\t') {
                contentId = SafeParcelReader.createString(data, header);
            } else if (c == '\n') {
                imageUrl = SafeParcelReader.createString(data, header);
            } else if (c == '\u000b') {
                whenSkippableInMs = SafeParcelReader.readLong(data, header);
            } else if (c == '\f') {
                hlsSegmentFormat = SafeParcelReader.createString(data, header);
            } else if (c != '\r') {
                SafeParcelReader.skipUnknownField(data, header);
            } else {
                vastAdsRequest = SafeParcelReader.createParcelable(data, header, VastAdsRequest.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        return new AdBreakClipInfo.Builder(id).setTitle(title).setDurationInMs(durationInMs).setContentUrl(contentUrl)
                .setMimeType(mimeType).setClickThroughUrl(clickThroughUrl).setCustomDataJsonString(customData)
                .setContentId(contentId).setImageUrl(imageUrl).setWhenSkippableInMs(whenSkippableInMs)
                .setHlsSegmentFormat(hlsSegmentFormat).setVastAdsRequest(vastAdsRequest).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakClipInfo[size];
    }
}
