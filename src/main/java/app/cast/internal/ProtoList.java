/*
 * A random-access list that can be frozen, checked for modifiability, and copied with a chosen
 * capacity.
 */
package app.cast.internal;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    boolean isModifiable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
