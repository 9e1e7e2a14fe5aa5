/*
 * Wraps a ListIterator taken from a StringList's items and forwards every read and navigation call
 * to it. next and previous cast each element to String.
 */
package app.cast.internal;

import java.util.ListIterator;

// Read-only iterator over a StringList; every mutating call is rejected.
public final class StringListIterator implements ListIterator<String> {
    public final ListIterator<String> delegate;

    /**
     * Index i is where iteration starts: 0 places the cursor before the first item, items.size()
     * after the last. Under the ListIterator contract, an index outside that range throws
     * IndexOutOfBoundsException.
     */
    public StringListIterator(StringList stringList, int i) {
        delegate = stringList.items.listIterator(i);
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final String next() {
        return (String) delegate.next();
    }

    @Override
    public final int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public final String previous() {
        return (String) delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String str) {
        throw new UnsupportedOperationException();
    }
}
