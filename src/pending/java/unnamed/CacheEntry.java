/*
 * Holds per-key cache state: for each of the cache's value slots it keeps a length, a clean file
 * and a temporary file, plus a readable flag and a current editor reference.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {

    public DerWriterSink currentEditor;
    public final File[] cleanFiles;
    public final cB cache;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public CacheEntry(cB cBVar, String str) {
        this.cache = cBVar;
        this.key = str;
        // The slot count comes from cBVar.h, so all three arrays share one length.
        int i = cBVar.h;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        // Records where key plus dot ends so each pass can truncate back to it; for key abc and
        // slot 1 this yields abc.1 and abc.1.tmp under cBVar.b.
        int length = sb.length();
        for (int i2 = 0; i2 < cBVar.h; i2++) {
            sb.append(i2);
            this.cleanFiles[i2] = new File(cBVar.b, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(cBVar.b, sb.toString());
            sb.setLength(length);
        }
    }

    public final String lengthsAsString() {
        // Each length is preceded by a space, so lengths 5 and 12 give " 5 12", and zero slots
        // give an empty string.
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}
