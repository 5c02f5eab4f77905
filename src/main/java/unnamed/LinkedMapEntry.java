/*
 * Immutable key/value map entry that also carries next and prev links, so entries can be chained
 * into a doubly linked list; equality and hashing use both key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public LinkedMapEntry next;
    public LinkedMapEntry prev;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        // This entry's key and value must be non-null, because they are dereferenced here and in
        // hashCode; a null in the other entry simply compares unequal.
        return obj instanceof LinkedMapEntry && this.key.equals(((LinkedMapEntry)obj).key) && this.value.equals(((LinkedMapEntry)obj).value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes; for example, equal hashes on both sides give 0.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        // Key and value are final, so an entry cannot be updated in place.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
