/*
 * Mutable StateRecord subclass that adds four public int fields, each starting at zero.
 */
package unnamed;

public final class DecodeState extends StateRecord {
    public int startPos;
    public int endPos;
    public int chunkSize;
    public int chunkCount;
}
