/*
 * A map entry tied to its owning map. setValue first asks the owner to check that it is mutable,
 * so a frozen map's values cannot be changed through its entries. equals and hashCode follow the
 * Map.Entry contract, so an entry equals any entry with the same key and value, nulls included.
 */
package app.cast.internal;

import java.util.Map;
import java.util.Objects;

// An entry of SmallSortedMap's array part; its value can be set only while the map is mutable.
public final class SmallSortedMapEntry<K extends Comparable<K>, V> implements Map.Entry<K, V> {
    public final SmallSortedMap owner;
    public final K key;
    public V value;

    public SmallSortedMapEntry(SmallSortedMap owner, K key, V value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V newValue) {
        this.owner.checkMutable();
        V oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
        return Objects.equals(this.key, other.getKey()) && Objects.equals(this.value, other.getValue());
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, with null counting as 0; for example, a key hash of 5
        // and a value hash of 3 give 6.
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
