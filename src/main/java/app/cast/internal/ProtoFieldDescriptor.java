/*
 * Describes a field by its lite type, repeated flag and number; descriptors are comparable with
 * one another.
 */
package app.cast.internal;

import com.google.android.gms.internal.cast.zzrs;

public interface ProtoFieldDescriptor<T extends ProtoFieldDescriptor<T>> extends Comparable<T> {
    zzrs getLiteType();

    boolean isRepeated();

    int getNumber();
}
