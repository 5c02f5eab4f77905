/*
 * Abstract writer-chain link that keeps its parent and writes to a DerOutput, given the previous
 * bytes.
 */
package unnamed;

public abstract class ChainedWriter {

    public static final EmptyState emptyState = new EmptyState(null, 0, 0);
    public final ChainedWriter parent;

    public ChainedWriter(ChainedWriter parent) {
        this.parent = parent;
    }

    public abstract void writeTo(DerOutput dest, byte[] prev);
}
