/*
 * Presents four channel-backed sources as an InputStream, with kind choosing how source is cast
 * and read. Kinds 0 and 1 read straight from an in-memory buffer (Buffer4 or Buffer3) and end the
 * stream once it is empty. Kinds 2 and 3 (SourceHolder and SourceWrapper) read through a buffer
 * that they refill from their underlying source in 8192-byte requests when empty, and they throw
 * IOException "closed" once the source is closed. A kind that does not match the source type fails
 * with ClassCastException in every method.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public final class InputStreamAdapter extends InputStream {
    public final ReadableByteChannel source;
    // Selects which kind of source this stream wraps.
    public final int kind;

    public InputStreamAdapter(ReadableByteChannel source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    private void ensureOpen() {
    }

    private void checkClosed() {
    }

    @Override
    public int available() throws IOException {
        switch (kind) {
            case 0:
                // Clamps the long buffer size to the int range, so a buffer of 3,000,000,000 bytes
                // reports 2147483647.
                return (int) Math.min(((Buffer4) source).size, 2147483647L);
            case 1:
                return (int) Math.min(((Buffer3) source).size, 2147483647);
            case 2:
                SourceHolder holder = (SourceHolder) source;
                if (holder.closed) {
                    throw new IOException("closed");
                }

                // Counts only bytes already buffered, not what the underlying source could still
                // supply.
                return (int) Math.min(holder.buffer.size, 2147483647L);
            default:
                SourceWrapper wrapper = (SourceWrapper) source;
                if (wrapper.closed) {
                    throw new IOException("closed");
                }

                return (int) Math.min(wrapper.buffer.size, 2147483647);
        }
    }

    @Override
    public void close() {
        // Kind 2 closes its holder and then falls through to the return shared with kinds 0 and 1,
        // which close nothing, so their buffers stay readable.
        switch (kind) {
            case 2:
                ((SourceHolder) source).close();
            case 0:
            case 1:
                return;
            default:
                ((SourceWrapper) source).close();
        }

    }

    @Override
    public int read() throws IOException {
        switch (kind) {
            case 0: {
                Buffer4 buffer = (Buffer4) this.source;
                if (buffer.size > 0L) {
                    // Masking maps the signed byte into 0..255 so that -1 is left for end of
                    // stream; a byte of -1 is returned as 255.
                    return buffer.readByte() & 0xFF;
                }

                return -1;
            }
            case 1: {
                Buffer3 source = (Buffer3) this.source;

                if (source.size > 0L) {
                    return source.readByte() & 0xFF;
                }

                return -1;
            }
            case 2: {
                SourceHolder source2 = (SourceHolder) this.source;
                if (source2.closed) {
                    throw new IOException("closed");
                }

                Buffer4 buffer = source2.buffer;
                // The source is asked for more only when the buffer is empty, and -1 from it ends
                // the stream.
                if (buffer.size == 0L && source2.source.read(buffer, 8192L) == -1L) {
                    return -1;
                }

                return buffer.readByte() & 0xFF;
            }
            default: {
                SourceWrapper source3 = ((SourceWrapper) this.source);
                if (source3.closed) {
                    throw new IOException("closed");
                }

                Buffer3 buffer = source3.buffer;
                if (buffer.size == 0L && source3.source.read(buffer, 8192L) == -1L) {
                    return -1;
                }

                return buffer.readByte() & 0xFF;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Appends ".inputStream()" to the source's own text; the cast adds nothing to the
                // text but fails for a mismatched kind.
                return (Buffer4) source + ".inputStream()";
            case 1:
                return (Buffer3) source + ".inputStream()";
            case 2:
                return (SourceHolder) source + ".inputStream()";
            default:
                return (SourceWrapper) source + ".inputStream()";
        }
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        switch (kind) {
            case 0:
                return ((Buffer4) source).read(bArr, i, i2);
            case 1:
                Intrinsics.checkNotNullParameter(bArr, "sink");
                return ((Buffer3) source).read(bArr, i, i2);
            case 2:
                SourceHolder holder = (SourceHolder) source;

                if (holder.closed) {
                    throw new IOException("closed");
                }

                // Arguments are checked after the closed test but before any refill, so a bad
                // offset or count fails without pulling data from the source.
                ArrayChecks.checkOffsetAndCount(bArr.length, i, i2);
                Buffer4 holderBuffer = holder.buffer;
                if (holderBuffer.size == 0L && holder.source.read(holderBuffer, 8192L) == -1L) {
                    return -1;
                }

                // One call refills at most once before copying from the buffer.
                return holderBuffer.read(bArr, i, i2);
            default:
                Intrinsics.checkNotNullParameter(bArr, "data");
                SourceWrapper wrapper = (SourceWrapper) source;

                if (wrapper.closed) {
                    throw new IOException("closed");
                }

                RangeChecks.checkOffsetAndCount(bArr.length, i, i2);
                Buffer3 wrapperBuffer = wrapper.buffer;
                if (wrapperBuffer.size == 0L && wrapper.source.read(wrapperBuffer, 8192L) == -1L) {
                    return -1;
                }

                return wrapperBuffer.read(bArr, i, i2);
        }
    }
}
