/*
 * Holds only the two tag keys, fixed at construction; the timestamping and the clearing happen in
 * the code that reads them.
 */
package unnamed;

/**
 * Marks views through their tags (ViewEventRunnable kind 21): views get the time they were marked
 * (System.nanoTime) under one tag key and lose the value under another; a key of -1 is not used.
 */
public final class ViewTagger {
    public final int timestampTagKey;
    public final int clearTagKey;

    public ViewTagger(int timestampTagKey, int clearTagKey) {
        this.timestampTagKey = timestampTagKey;
        this.clearTagKey = clearTagKey;
    }
}
