package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaQueueContainerMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int type = 0;
        int end = SafeParcelReader.validateObjectHeader(data);
        String title = null;
        ArrayList images = null;
        ArrayList sections = null;
        double containerDuration = 0.0D;
        while (data.dataPosition() < end) {
            int header = data.readInt();
            char c = (char) header;
            if (c == '\u0002') {
                type = SafeParcelReader.readInt(data, header);
            } else if (c != '\u0003') {
                if (c != '\u0004') {
                    if (c != '\u0005') {
                        if (c != '\u0006') {
                            SafeParcelReader.skipUnknownField(data, header);
                        } else {
                            containerDuration = SafeParcelReader.readDouble(data, header);
                        }
                    } else {
                        images = SafeParcelReader.createTypedList(data, header, WebImage.CREATOR);
                    }
                } else {
                    sections = SafeParcelReader.createTypedList(data, header, MediaMetadata.CREATOR);
                }
            } else {
                title = SafeParcelReader.createString(data, header);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        return new MediaQueueContainerMetadata.Builder().setContainerType(type).setTitle(title).setSections(sections)
                .setContainerImages(images).setContainerDuration(containerDuration).build();
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}
