/*
 * Integer list built on MutableProtoList; EMPTY is one shared empty instance.
 */
package app.cast.internal;

import java.util.Arrays;

public final class IntegerArrayList extends MutableProtoList<Integer> implements IntegerList {
    public static final IntegerArrayList EMPTY = new IntegerArrayList();

    public IntegerArrayList() {
    }

    public IntegerArrayList(Object[] array, int size) {
        super(array, size);
    }

    @Override
    public final IntegerArrayList mutableCopyWithCapacity(int capacity) {
        // Capacity is never below the current size: size 4 asked for 2 still gets 4 slots, and the
        // first size elements are kept.
        return new IntegerArrayList(Arrays.copyOf(this.array, Math.max(capacity, this.size)), this.size);
    }
}
