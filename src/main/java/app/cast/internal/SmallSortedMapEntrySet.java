/*
 * Live entry-set view of a SmallSortedMap: size, membership, add, remove and clear all go straight
 * to the map, and iteration uses a SmallSortedMapIterator over it.
 */
package app.cast.internal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class SmallSortedMapEntrySet extends AbstractSet {
    public final SmallSortedMap map;

    public SmallSortedMapEntrySet(SmallSortedMap smallSortedMap) {
        this.map = smallSortedMap;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // add returns false only when the key already maps to an equal value; a key with a
        // different value is overwritten by put and counts as a change.
        if (contains(entry)) {
            return false;
        }
        this.map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object current = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Values match by identity or by equals, so two null values count as equal.
        return current == value || (current != null && current.equals(value));
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new SmallSortedMapIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // The entry is removed by key only after its value is checked, so an entry with the right
        // key but a different value leaves the map unchanged.
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
