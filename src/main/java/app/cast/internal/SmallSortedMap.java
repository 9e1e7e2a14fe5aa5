/*
 * Sorted map that keeps up to maxArraySize of the smallest keys in an ordered ArrayList searched
 * by binary search, and the rest in a TreeMap overflow. put, removeArrayEntry and remove keep
 * every array key below every overflow key. When the array is full, the largest array entry is
 * pushed into the overflow; when an array slot frees, the smallest overflow entry is pulled back.
 * The list and maps start as shared empty collections and are replaced by real ones on the first
 * write. makeImmutable wraps both overflow maps and sets the flag that every write checks.
 */
package app.cast.internal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int DEFAULT_SIZE;
    /**
     * Holds entries in ascending key order; put and removeArrayEntry keep its size at or below
     * maxArraySize.
     */
    public List<SmallSortedMapEntry<K, V>> entryList;
    public volatile SmallSortedMapEntrySet entrySetCache;
    public final int maxArraySize;
    public boolean isImmutable;
    public Map<K, V> overflow;
    /**
     * Once overflow is a TreeMap, this field is that map's descending view, so both always show
     * the same entries.
     */
    public Map<K, V> descendingOverflow;

    static {
        DEFAULT_SIZE = 0;
    }

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        this.entryList = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    public final V put(K key, V value) {
        checkMutable();
        // A non-negative result is the array slot of an existing key; a negative result encodes
        // the insertion point as -(point + 1).
        int index = binarySearchInArray(key);
        if (index >= 0) {
            SmallSortedMapEntry smallSortedMapEntry = this.entryList.get(index);
            SmallSortedMap smallSortedMap = smallSortedMapEntry.owner;
            smallSortedMap.checkMutable();
            V oldValue = (V) smallSortedMapEntry.value;
            smallSortedMapEntry.value = value;
            return oldValue;
        }
        checkMutable();
        // On the first insert, the empty list from the constructor is replaced by an ArrayList
        // sized for the full array.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxArraySize);
        }
        int insertionPoint = -(index + 1);
        // A key whose insertion point lies past the last array slot goes straight to the overflow.
        // For example, with maxArraySize 2 and keys [1, 3], putting 5 gives point 2 and lands in
        // the overflow.
        if (insertionPoint >= this.maxArraySize) {
            return getOverflowMap().put(key, value);
        }
        // When the array is full, its largest entry moves to the overflow first. For example, with
        // keys [1, 3] and maxArraySize 2, putting 2 evicts 3, leaving [1, 2] and overflow {3}.
        if (this.entryList.size() == this.maxArraySize) {
            SmallSortedMapEntry lastEntry = this.entryList.remove(this.maxArraySize - 1);
            ((SortedMap) getOverflowMap()).put(lastEntry.key, lastEntry.value);
        }
        this.entryList.add(insertionPoint, new SmallSortedMapEntry(this, key, value));
        return null;
    }

    public void makeImmutable() {
        // Empty maps become the shared empty map and the others are wrapped read-only; the entry
        // list itself is not wrapped, so writes to it are stopped by checkMutable alone.
        if (!this.isImmutable) {
            Map map = this.overflow;
            if (map.isEmpty()) {
                map = Collections.emptyMap();
            } else {
                map = Collections.unmodifiableMap(map);
            }
            this.overflow = map;
            Map descendingMap = this.descendingOverflow;
            if (descendingMap.isEmpty()) {
                descendingMap = Collections.emptyMap();
            } else {
                descendingMap = Collections.unmodifiableMap(descendingMap);
            }
            this.descendingOverflow = descendingMap;
            this.isImmutable = true;
        }
    }

    public final int getEntryListSize() {
        return this.entryList.size();
    }

    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        // The descending view follows the TreeMap, so clearing the overflow clears that view too.
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    public final boolean containsKey(Object comparable) {
        Comparable key = (Comparable) comparable;
        return binarySearchInArray((K) key) >= 0 || this.overflow.containsKey(key);
    }

    public final Map.Entry<K, V> getArrayEntry(int index) {
        return this.entryList.get(index);
    }

    public final int binarySearchInArray(K key) {
        // The last entry is checked first, so a larger key returns -(last + 2) without a search.
        // For example, with three entries a larger key gives -4, which is insertion point 3.
        int size = this.entryList.size() - 1;
        if (size >= 0) {
            int compareTo = key.compareTo(this.entryList.get(size).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        int low = 0;
        // On a miss, low ends at the insertion point; a key smaller than the first entry gives low
        // 0 and the result -1.
        while (low <= size) {
            int mid = (low + size) / 2;
            int midCompare = key.compareTo(this.entryList.get(mid).key);
            if (midCompare < 0) {
                size = mid - 1;
            } else if (midCompare <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        // The entry set is created on the first call and reused afterwards; it is a live view that
        // reads and writes this map.
        if (this.entrySetCache == null) {
            this.entrySetCache = new SmallSortedMapEntrySet(this);
        }
        return this.entrySetCache;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int size = size();
        if (size != smallSortedMap.size()) {
            return false;
        }
        // When total sizes match but array sizes differ, the two maps are compared through their
        // entry sets.
        int entryListSize = getEntryListSize();
        if (entryListSize != smallSortedMap.getEntryListSize()) {
            return entrySet().equals(smallSortedMap.entrySet());
        }
        // When array sizes match, entries are compared pairwise in key order, and the overflows
        // are compared only if some entries spill over.
        for (int index = 0; index < entryListSize; index++) {
            if (!getArrayEntry(index).equals(smallSortedMap.getArrayEntry(index))) {
                return false;
            }
        }
        if (entryListSize != size) {
            return this.overflow.equals(smallSortedMap.overflow);
        }
        return true;
    }

    public final V removeArrayEntry(int index) {
        checkMutable();
        V removed = (V) this.entryList.remove(index).value;
        // The smallest overflow entry is pulled onto the end of the array, so the array stays full
        // while any overflow exists and its keys stay below the overflow's.
        if (!this.overflow.isEmpty()) {
            Iterator it = getOverflowMap().entrySet().iterator();
            List list = this.entryList;
            Map.Entry entry = (Map.Entry) it.next();
            list.add(new SmallSortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return removed;
    }

    public final SortedMap<K, V> getOverflowMap() {
        checkMutable();
        // On first use, the shared empty map is replaced by a TreeMap and descendingOverflow is
        // pointed at its descending view; because this method calls checkMutable, it throws once
        // the map is immutable.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final V get(Object comparable) {
        Comparable key = (Comparable) comparable;
        int index = binarySearchInArray((K) key);
        if (index >= 0) {
            return (V) this.entryList.get(index).value;
        }
        return this.overflow.get(key);
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final int hashCode() {
        // Adds the hash codes of the array entries to the overflow map's hash code.
        int entryListSize = getEntryListSize();
        int hash = 0;
        for (int index = 0; index < entryListSize; index++) {
            hash += this.entryList.get(index).hashCode();
        }
        if (this.overflow.size() > 0) {
            return this.overflow.hashCode() + hash;
        }
        return hash;
    }

    public final V remove(Object comparable) {
        checkMutable();
        Comparable key = (Comparable) comparable;
        int index = binarySearchInArray((K) key);
        if (index >= 0) {
            return removeArrayEntry(index);
        }
        // An empty overflow is left untouched, so a key that is missing from both places returns
        // null at once.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(key);
    }

    public final int size() {
        return this.entryList.size() + this.overflow.size();
    }
}
