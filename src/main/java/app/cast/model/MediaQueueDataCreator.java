package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaQueueDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int end = SafeParcelReader.r(data);
        long startTime = 0L;
        int queueType = 0;
        int repeatMode = 0;
        int startIndex = 0;
        ArrayList items = null;
        String entity = null;
        MediaQueueContainerMetadata metadata = null;
        String name = null;
        String queueId = null;
        while (data.dataPosition() < end) {
            int header = data.readInt();
            char c = (char) header;
            if (c == '\u0002') {
                queueId = SafeParcelReader.e(data, header);
            } else if (c != '\u0003') {
                if (c != '\u0004') {
                    if (c != '\u0005') {
                        if (c != '\u0006') {
                            if (c == '\u0007') {
                                repeatMode = SafeParcelReader.n(data, header);
                            } else if (c == '\b') {
                                items = SafeParcelReader.h(data, header, MediaQueueItem.CREATOR);
                            } else if (c == '\t') {
                                startIndex = SafeParcelReader.n(data, header);
                            } else if (c != '\n') {
                                SafeParcelReader.q(data, header);
                            } else {
                                startTime = SafeParcelReader.o(data, header);
                            }
                        } else {
                            metadata = SafeParcelReader.d(data, header, MediaQueueContainerMetadata.CREATOR);
                        }
                    } else {
                        name = SafeParcelReader.e(data, header);
                    }
                } else {
                    queueType = SafeParcelReader.n(data, header);
                }
            } else {
                entity = SafeParcelReader.e(data, header);
            }
        }
        SafeParcelReader.i(data, end);
        return new MediaQueueData(queueId, entity, queueType, name, metadata, repeatMode, items, startIndex, startTime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueData[size];
    }
}
