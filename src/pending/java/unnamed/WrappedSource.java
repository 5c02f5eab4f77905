/*
 * Implements a Source in one of two ways chosen by kind. Kind 0 wraps another WrappedSource so
 * that each read and close runs inside an AsyncTimeout's enter/exit window, and any other kind
 * reads straight from an InputStream into a buffer segment after checking a plain Timeout. The two
 * fields hold different types for each kind (timeout and inner source for 0, stream and timeout
 * otherwise), so every method switches on kind before casting them. Checked exceptions leave
 * through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class WrappedSource implements Source {
    public final Object primary;
    public final Object secondary;
    public final int kind;

    public WrappedSource(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        WrappedSource source = (WrappedSource) this.secondary;
                        AsyncTimeout timeout = (AsyncTimeout) this.primary;
                        // enter() comes before the call and exit() runs on every path; exit()
                        // returning true means the deadline passed, so an IOException is replaced
                        // by a timeout exception.
                        timeout.enter();
                        try {
                            try {
                                // lets the compiler accept the IOException handler below
                                if (false) {
                                    throw (IOException) null;
                                }
                                source.close();
                            } catch (IOException e) {
                                throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            // Any other throwable still exits the timeout before it propagates, so
                            // the timeout is not left entered.
                            timeout.exit();
                            throw e;
                        }
                        // A call that finished normally but overran the deadline still fails, with
                        // a timeout exception that has no cause.
                        if (timeout.exit()) {
                            throw timeout.newTimeoutException(null);
                        }
                        return;
                    }
                default:
                    ((InputStream) this.primary).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final long read2(Buffer3 buffer3, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        Intrinsics.checkNotNullParameter(buffer3, "sink");
                        WrappedSource source = (WrappedSource) this.secondary;
                        AsyncTimeout timeout = (AsyncTimeout) this.primary;
                        timeout.enter();
                        long read;
                        try {
                            try {
                                // lets the compiler accept the IOException handler below
                                if (false) {
                                    throw (IOException) null;
                                }
                                read = source.read2(buffer3, byteCount);
                            } catch (IOException e) {
                                throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            timeout.exit();
                            throw e;
                        }
                        if (timeout.exit()) {
                            throw timeout.newTimeoutException(null);
                        }
                        return read;
                    }
                default:
                    Intrinsics.checkNotNullParameter(buffer3, "sink");
                    // A zero count returns 0 without touching the stream or the buffer, and a
                    // negative count is rejected.
                    if (byteCount != 0) {
                        if (byteCount < 0) {
                            throw new IllegalArgumentException(StringUtils2.concat(byteCount, "byteCount < 0: ").toString());
                        }
                        try {
                            ((Timeout) this.secondary).throwIfReached();
                            Segment segment = buffer3.writableSegment(1);
                            // Reads only into the free tail of one 8192-byte segment; for example,
                            // byteCount 10000 and segment.limit 100 give min(10000, 8092) = 8092
                            // bytes.
                            int maxToCopy = (int) Math.min(byteCount, 8192 - segment.limit);
                            int bytesRead = ((InputStream) this.primary).read(segment.data, segment.limit, maxToCopy);
                            if (bytesRead == -1) {
                                // At end of stream, a segment that holds no data is unlinked and
                                // recycled before -1 is returned.
                                if (segment.pos == segment.limit) {
                                    buffer3.head = segment.pop();
                                    SegmentPool.recycle(segment);
                                }
                                return -1L;
                            }
                            // The segment's limit and the buffer's size both grow by the bytes
                            // read, so they stay in step.
                            segment.limit += bytesRead;
                            buffer3.size += bytesRead;
                            return bytesRead;
                        } catch (AssertionError e2) {
                            // An AssertionError that ResultUtils.isSocketError recognises becomes
                            // an IOException; any other one propagates unchanged.
                            if (ResultUtils.isSocketError(e2)) {
                                throw new IOException(e2);
                            }
                            throw e2;
                        }
                    }
                    return 0L;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (AsyncTimeout) this.primary;
            default:
                return (Timeout) this.secondary;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((WrappedSource) this.secondary) + ")";
            default:
                return "source(" + ((InputStream) this.primary) + ")";
        }
    }

    /**
     * Throws the given throwable unchanged; the generic cast lets checked exceptions such as
     * IOException escape methods that do not declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
