/*
 * A list view over another list of strings: get and size read items directly, and the set, add and
 * remove methods inherited from AbstractList throw UnsupportedOperationException. items is stored,
 * not copied, so changes to it show through.
 */
package app.cast.internal;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

// Read-only view of a list of strings.
public final class StringList extends AbstractList<String> {
    public final List<String> items;

    public StringList(List<String> items) {
        this.items = items;
    }

    @Override
    public final String get(int index) {
        return this.items.get(index);
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        // List iteration is delegated to StringListIterator, starting at the given index.
        return new StringListIterator(this, index);
    }
}
