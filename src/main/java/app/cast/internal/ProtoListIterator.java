/*
 * Walks a zzdu list in both directions using a cursor that sits between elements. The size is
 * taken once at construction, so hasNext does not see later size changes.
 */
package app.cast.internal;

import app.utils.AppUtils;

import com.google.android.gms.internal.cast.zzdu;

import java.util.NoSuchElementException;

public final class ProtoListIterator<E> extends UnmodifiableListIterator<Object> {
    public final zzdu<E> list;
    public int position;
    public final int size;

    public ProtoListIterator(zzdu<E> list, int index) {
        this.list = list;
        int size = list.size();
        // Valid starting positions are 0 through size inclusive. With size 3 and index 3, hasNext
        // is false but previous returns element 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(AppUtils.formatIndexMessage(index, size, "index"));
        }
        this.size = size;
        this.position = index;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // next returns the element at the cursor and then moves forward, while previous moves
            // back first; so next followed by previous returns the same element.
            int current = this.position;
            this.position = current + 1;
            return this.list.get(current);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int current = this.position - 1;
            this.position = current;
            return this.list.get(current);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
