package app.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Nullable parcelables in a parcel: an int 0 for null, else 1 followed by the parcelable's own fields. */
public final class ParcelHelper {
    public static int MARKER = 0;

    private ParcelHelper() {
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }
}
