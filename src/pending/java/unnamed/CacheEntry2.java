package unnamed;

import java.io.File;

/**
 * A cache entry with its clean and temporary files.
 */
public final class CacheEntry2 {

    public final DiskCache cache;
    public final String key;

    /**
     * Lengths of this entry's files.
     */
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public boolean readable;

    public DerWriterSink currentEditor;

    public CacheEntry2(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;

        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];

        // The names share the key prefix, so one builder is reused and truncated after each name.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns the lengths, each prefixed with a space.
     */
    public final String lengthsToString() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
