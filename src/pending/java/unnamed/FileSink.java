/*
 * Sink that writes buffered bytes to a FileHandle at its own running position, seeking before each
 * chunk. A second close returns at once. The first close decrements the handle's c under its d
 * lock and closes handle.e only when c reaches zero with b set. After close, flush and write throw
 * IllegalStateException. close and write rethrow any failure unchanged through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements Sink {
    public boolean closed;
    public final FileHandle fileHandle;
    public long position;

    public FileSink(FileHandle fileHandle, long j) {
        Intrinsics.q(fileHandle, "fileHandle");
        this.fileHandle = fileHandle;
        this.position = j;
    }

    @Override
    public final void close() {
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            FileHandle handle = this.fileHandle;
            ReentrantLock reentrantLock = handle.d;
            reentrantLock.lock();
            try {
                if (--handle.c != 0) {
                    return;
                }
                if (!handle.b) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            // handle.e is closed under the handle's monitor, the same monitor that write and flush
            // hold, so the close cannot fall between their seek and write or their sync.
            synchronized (handle) {
                handle.e.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void flush() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        FileHandle handle = this.fileHandle;
        synchronized (handle) {
            handle.e.getFD().sync();
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.d;
    }

    @Override
    public final void write(Buffer3 buffer, long j) {
        try {
            Intrinsics.q(buffer, "source");
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            FileHandle handle = this.fileHandle;
            long j2 = this.position;
            handle.getClass();
            RangeChecks.checkRange(buffer.size, 0L, j);
            long j3 = j2 + j;
            while (j2 < j3) {
                Segment segment = buffer.head;
                Intrinsics.n(segment);
                // Each pass writes min(remaining, segment.c - segment.b) bytes from the head
                // segment's array a, starting at b. For example, with j = 10 and a head where c -
                // b is 6, six bytes are written and b reaches c. The head then advances and that
                // segment goes back to SegmentPool, and the next 4 bytes come from the following
                // segment.
                int min = (int) Math.min(j3 - j2, segment.c - segment.b);
                byte[] bArr = segment.a;
                int i = segment.b;
                // Seek and write are paired under the handle's monitor, so no other code
                // synchronized on the handle can move the file pointer in between.
                synchronized (handle) {
                    Intrinsics.q(bArr, "array");
                    handle.e.seek(j2);
                    handle.e.write(bArr, i, min);
                }
                int i2 = segment.b + min;
                segment.b = i2;
                long j4 = min;
                j2 += j4;
                buffer.size -= j4;
                if (i2 == segment.c) {
                    buffer.head = segment.a();
                    SegmentPool.a(segment);
                }
            }
            // position advances only after every chunk is written, so a failure midway leaves it
            // unchanged even though some bytes may already be in the file.
            this.position += j;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
