/*
 * Value type for a metadata name/value pair whose equality and hash both treat null fields as
 * ordinary values.
 */
package unnamed;

/**
 * One name/value metadata row of a stored event; equal pairs are the same entry.
 */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry that = (MetadataEntry) o;
        return (name == null ? that.name == null : name.equals(that.name))
                && (value == null ? that.value == null : value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: an entry with name "a" and a null value hashes to "a".hashCode()
        // * 31, and two null fields hash to 0.
        return (name == null ? 0 : name.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }
}
