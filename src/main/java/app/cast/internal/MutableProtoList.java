/*
 * Array-backed list that checks a mutability flag on every write and tracks its size apart from
 * the array length. Reads check the index against size, and writes call checkMutable first. add
 * and remove shift the tail with System.arraycopy and bump modCount.
 */
package app.cast.internal;

import java.util.AbstractList;
import java.util.Arrays;

// Array-backed list of a message field; a new one is empty and immutable (EMPTY), copies are mutable.
public class MutableProtoList<E> extends AbstractList<E> implements ProtoList<E> {
    /**
     * Shared empty instance whose flag is false, so any write throws; callers that need to add
     * must first take mutableCopyWithCapacity.
     */
    public static final MutableProtoList EMPTY = new MutableProtoList();
    public Object[] array = new Object[4];
    public boolean isMutable;
    public int size = 0;

    public MutableProtoList() {
    }

    public MutableProtoList(Object[] array, int size) {
        this.array = array;
        this.size = size;
        this.isMutable = true;
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return (E) this.array[index];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int index, E element) {
        checkMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.array.length) {
            // When full, the array grows by half plus one; for example, a full array of 4 becomes
            // 7 slots.
            this.array = Arrays.copyOf(this.array, this.size * 3 / 2 + 1);
        }
        // Shifts the elements from index onward one slot to the right; when index equals size
        // nothing moves and the element is appended.
        System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final E set(int index, E element) {
        // set changes no structure, so modCount is left unchanged.
        checkMutable();
        E old = get(index);
        this.array[index] = element;
        return old;
    }

    @Override
    public final E remove(int index) {
        checkMutable();
        E old = get(index);
        System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
        // After the shift to the left, the freed last slot is cleared so the array keeps no
        // reference to the removed element.
        this.array[--this.size] = null;
        this.modCount++;
        return old;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    @Override
    public final boolean isModifiable() {
        return this.isMutable;
    }

    @Override
    public MutableProtoList<E> mutableCopyWithCapacity(int capacity) {
        // The copy is mutable even when this list is not, and its array holds at least size slots;
        // for example, capacity 2 with size 5 gives 5 slots.
        return new MutableProtoList<>(Arrays.copyOf(this.array, Math.max(capacity, this.size)), this.size);
    }

    public final void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
