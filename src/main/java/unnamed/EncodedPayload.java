/*
 * A value type compared by content. The constructor rejects a null encoding or null bytes. equals
 * compares the encodings and the byte contents, and hashCode mixes both, so equal payloads hash
 * alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * An event's payload bytes together with their encoding.
 */
public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EncodedPayload) {
            EncodedPayload that = (EncodedPayload) o;
            return encoding.equals(that.encoding) && Arrays.equals(bytes, that.bytes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses int arithmetic, where overflow just wraps. The encoding's hash goes in first and
        // the bytes' content hash last.
        return (encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(bytes);
    }
}
