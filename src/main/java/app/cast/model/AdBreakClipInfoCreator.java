package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakClipInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int end = SafeParcelReader.r(data);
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
                id = SafeParcelReader.e(data, header);
            } else if (c == '\u0003') {
                title = SafeParcelReader.e(data, header);
            } else if (c == '\u0004') {
                durationInMs = SafeParcelReader.o(data, header);
            } else if (c == '\u0005') {
                contentUrl = SafeParcelReader.e(data, header);
            } else if (c == '\u0006') {
                mimeType = SafeParcelReader.e(data, header);
            } else if (c == '\u0007') {
                clickThroughUrl = SafeParcelReader.e(data, header);
            } else if (c == '\b') {
                customData = SafeParcelReader.e(data, header);
            } else if (c == '\t') {
                contentId = SafeParcelReader.e(data, header);
            } else if (c == '\n') {
                imageUrl = SafeParcelReader.e(data, header);
            } else if (c == '\u000b') {
                whenSkippableInMs = SafeParcelReader.o(data, header);
            } else if (c == '\f') {
                hlsSegmentFormat = SafeParcelReader.e(data, header);
            } else if (c != '\r') {
                SafeParcelReader.q(data, header);
            } else {
                vastAdsRequest = SafeParcelReader.d(data, header, VastAdsRequest.CREATOR);
            }
        }
        SafeParcelReader.i(data, end);
        return new AdBreakClipInfo(id, title, durationInMs, contentUrl, mimeType, clickThroughUrl, customData, contentId, imageUrl, whenSkippableInMs, hlsSegmentFormat, vastAdsRequest);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakClipInfo[size];
    }
}
