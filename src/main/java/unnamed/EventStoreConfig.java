/*
 * Immutable holder for five event-store limits, with field-by-field equality, a hash that agrees
 * with it, and a readable string form. DEFAULT gives a ready-made set of values.
 */
package unnamed;

public final class EventStoreConfig {

    /**
     * Arguments follow constructor order, not field order. So 10 * 1024 * 1024 is the storage cap
     * and 604800000 ms (7 × 24 × 3600 × 1000, seven days) is eventCleanUpAge. Then come 200 as the
     * load batch size, 10000 ms as the critical-section timeout and 81920 bytes as the per-row
     * blob limit.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10 * 1024 * 1024, 604800000L, 200, 10000, 80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * eventCleanUpAge is the second parameter but the fourth field. Callers passing arguments by
     * position must follow this signature, not the field list.
     */
    public EventStoreConfig(
            long maxStorageSizeInBytes,
            long eventCleanUpAge,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    /**
     * All five fields must match. Null or any object that is not an EventStoreConfig compares
     * unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof EventStoreConfig) {
            EventStoreConfig that = (EventStoreConfig) other;
            return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes
                    && this.loadBatchSize == that.loadBatchSize
                    && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
                    && this.eventCleanUpAge == that.eventCleanUpAge
                    && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in the field.
     * Each long is first folded to an int by XORing its high and low 32-bit halves, so configs
     * that are equal under equals get the same hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
        h *= 1000003;
        h ^= loadBatchSize;
        h *= 1000003;
        h ^= criticalSectionEnterTimeoutMs;
        h *= 1000003;
        h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
        h *= 1000003;
        h ^= maxBlobByteSizePerRow;
        return h;
    }

    @Override
    public String toString() {
        return "EventStoreConfig{"
                + "maxStorageSizeInBytes=" + maxStorageSizeInBytes
                + ", loadBatchSize=" + loadBatchSize
                + ", criticalSectionEnterTimeoutMs=" + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge=" + eventCleanUpAge
                + ", maxBlobByteSizePerRow=" + maxBlobByteSizePerRow
                + "}";
    }
}
