/*
 * Holds unknown-field tags and matching values in parallel arrays, plus a cached size in which -1
 * means not yet computed; UnknownFieldSetSchema fills that cache.
 */
package app.cast.internal;

public final class UnknownFieldSet {
    /**
     * Shared zero-length instance; the no-arg constructor instead allocates eight slots per array.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(new int[0], new Object[0]);
    public int[] tags;
    public Object[] objects;
    public int memoizedSize = -1;

    public UnknownFieldSet() {
        this(new int[8], new Object[8]);
    }

    public UnknownFieldSet(int[] tags, Object[] objects) {
        this.tags = tags;
        this.objects = objects;
    }

    @Override
    public final boolean equals(Object other) {
        // Contents are never compared: any two UnknownFieldSet objects are equal, and hashCode
        // returns a constant to match.
        if(this == other) {
            return true;
        } else if(other == null) {
            return false;
        } else if(!(other instanceof UnknownFieldSet)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
