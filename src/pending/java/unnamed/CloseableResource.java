/*
 * Closing quietly releases whatever buffer the subclass returns from getBuffer at that moment;
 * subclasses also supply metadata and size.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableResource implements Closeable {
    public ResourceHandle handle;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        ResourceUtils.closeQuietly(getBuffer());
    }

    public abstract Buffer2 getBuffer();

    public abstract Metadata getMetadata();

    public abstract long getSize();
}
