/*
 * Iterates in two phases: first it indexes entryList by pos, and then it moves to an iterator over
 * the overflow map's entry set. remove must follow a call to next, checks that the map is mutable,
 * and removes from whichever phase is current.
 */
package app.cast.internal;

import java.util.Iterator;
import java.util.Map;

// Walks SmallSortedMap's array entries, then its overflow entries, in key order.
public final class SmallSortedMapIterator implements Iterator<Map.Entry> {
    private final SmallSortedMap map;
    /**
     * Starts at -1, so the first call to next reads index 0.
     */
    private int pos = -1;
    private boolean nextCalledBeforeRemove;
    private Iterator<Map.Entry> overflowIterator;

    public SmallSortedMapIterator(SmallSortedMap map) {
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        // Checking that overflow is not empty first avoids creating the overflow iterator while
        // there is nothing in it.
        return this.pos + 1 < this.map.entryList.size() || (!this.map.overflow.isEmpty() && overflowIterator().hasNext());
    }

    @Override
    public final Map.Entry next() {
        this.nextCalledBeforeRemove = true;
        int next = this.pos + 1;
        this.pos = next;
        if (next < this.map.entryList.size()) {
            return (Map.Entry) this.map.entryList.get(next);
        }
        return overflowIterator().next();
    }

    @Override
    public final void remove() {
        // A second remove without a new next throws here, because the flag is cleared below.
        if (!this.nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalledBeforeRemove = false;
        this.map.checkMutable();
        if (this.pos < this.map.entryList.size()) {
            int current = this.pos;
            // Moving pos back one makes the next call to next read the entry that slides into the
            // removed slot; for example, removing at pos 2 sets pos to 1, so next reads index 2
            // again.
            this.pos = current - 1;
            this.map.removeArrayEntry(current);
        } else {
            overflowIterator().remove();
        }
    }

    // Created on first use, so that entries moved from the overflow into the array are not seen twice.
    private Iterator<Map.Entry> overflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = this.map.overflow.entrySet().iterator();
        }
        return this.overflowIterator;
    }
}
