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
        int end = SafeParcelReader.validateObjectHeader(data);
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
                queueId = SafeParcelReader.createString(data, header);
            } else if (c != '\u0003') {
                if (c != '\u0004') {
                    if (c != '\u0005') {
                        if (c != '\u0006') {
                            if (c == '\u0007') {
                                repeatMode = SafeParcelReader.readInt(data, header);
                            } else if (c == '\b') {
                                items = SafeParcelReader.createTypedList(data, header, MediaQueueItem.CREATOR);
                            } else if (c == '\t') {
                                startIndex = SafeParcelReader.readInt(data, header);
                            } else if (c != '\n') {
                                SafeParcelReader.skipUnknownField(data, header);
                            } else {
                                startTime = SafeParcelReader.readLong(data, header);
                            }
                        } else {
                            metadata = SafeParcelReader.createParcelable(data, header, MediaQueueContainerMetadata.CREATOR);
                        }
                    } else {
                        name = SafeParcelReader.createString(data, header);
                    }
                } else {
                    queueType = SafeParcelReader.readInt(data, header);
                }
            } else {
                entity = SafeParcelReader.createString(data, header);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        return new MediaQueueData.Builder().setQueueId(queueId).setEntity(entity).setQueueType(queueType).setName(name)
                .setContainerMetadata(metadata).setRepeatMode(repeatMode).setItems(items).setStartIndex(startIndex)
                .setStartTime(startTime).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueData[size];
    }
}
