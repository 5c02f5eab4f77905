/*
 * An immutable holder of one boxed Long key, which may be null.
 */
package unnamed;

/**
 * A key that a value is filed under (a one-entry map keyed by it).
 */
public final class KeyHolder {
    public final Long key;

    public KeyHolder(Long key) {
        this.key = key;
    }
}
