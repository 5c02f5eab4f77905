/*
 * Typed option set backed by a HashCachingArrayMap keyed by Option; get falls back to the option's
 * default value when the key is absent, and equals and hashCode delegate to the map.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements Key {

    public final HashCachingArrayMap values = new HashCachingArrayMap(0, 1);

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        int i = 0;
        while (true) {
            CompactArrayMap map = this.values;
            if (i >= map.size) {
                return;
            }
            Option option = (Option) map.keyAt(i);
            Object value = this.values.valueAt(i);
            CacheKeyUpdater updater = option.cacheKeyUpdater;
            // Entries feed the digest in map index order through each option's CacheKeyUpdater;
            // the key's bytes in Key.CHARSET are encoded once and cached on the Option, so later
            // calls reuse them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, digest);
            i++;
        }
    }

    public final Object get(Option option) {
        CompactArrayMap map = this.values;
        return map.containsKey(option) ? map.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
