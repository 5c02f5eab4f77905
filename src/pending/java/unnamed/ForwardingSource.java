/*
 * Reads a response body through the codec's upstream source and records whether the source is
 * closed. Reads pass through unchanged. On an IOException, the connection is marked to take no new
 * exchanges, the source is closed, and the exception is rethrown. Closing detaches the forwarding
 * timeout and moves the codec to state 6.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ReadableSource {
    public boolean closed;
    public final HttpStreamCodec connection;
    public final DelegatingTimeout forwardingTimeout;

    public ForwardingSource(HttpStreamCodec connection) {
        this.connection = connection;
        // The upstream timeout is wrapped so that closeSource can later detach this source from
        // it.
        this.forwardingTimeout = new DelegatingTimeout(connection.source.upstream.timeout());
    }

    public final void closeSource() {
        HttpStreamCodec codec = this.connection;
        int state = codec.state;
        // In state 6 a second close does nothing. Any state other than 5 is an error.
        if(state == 6) {
            return;
        }

        if(state != 5) {
            throw new IllegalStateException("state: " + codec.state);
        }

        DelegatingTimeout timeout = this.forwardingTimeout;
        IoTimeout previous = ((IoTimeout)timeout.delegate);
        // The delegate is swapped to NONE before the old timeout's deadline and timeout are
        // cleared, so this source stops forwarding to the upstream timeout.
        timeout.delegate = IoTimeout.NONE;
        previous.clearDeadline();
        previous.clearTimeout();
        codec.state = 6;
    }

    @Override  // unnamed.ReadableSource
    public long read(SegmentBuffer sink, long byteCount) {
        try {
            try {
                if(false) {
                    throw (IOException)null;
                }
                return this.connection.source.read(sink, byteCount);
            }
            catch(IOException iOException) {
                HttpStreamCodec codec = this.connection;
                codec.realConnection.markNoNewExchanges();
                this.closeSource();
                throw iOException;
            }
        }
        catch(Throwable thrown) {
            // Rethrows the IOException, or any other throwable, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override  // unnamed.ReadableSource
    public final IoTimeout timeout() {
        return this.forwardingTimeout;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
