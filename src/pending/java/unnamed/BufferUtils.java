/*
 * Reads from a byte buffer built from linked segments: it compares a byte range across segment
 * boundaries, takes one UTF-8 line that ends at a known newline index, and matches the buffer's
 * leading bytes against an options trie. Each walk moves to segment.next whenever a read position
 * reaches the current segment's limit, and continues from that segment's pos. In select the chain
 * leads back to buffer.head, and arriving there again marks the end of the data.
 */
package unnamed;

public abstract class BufferUtils {

    /**
     * Lowercase hexadecimal digit characters as UTF-8 bytes, so index 10 holds the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * Compares bytes[1] through bytes[bytesLimit - 1] with buffer bytes starting at segmentPos;
     * bytes[0] is never examined, and a bytesLimit of 0 or 1 returns true at once.
     */
    public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesLimit) {
        int segmentLimit = segment.limit;
        byte[] data = segment.data;
        for (int i = 1; i < bytesLimit; i++) {
            // The segment is used up; checkNotNull throws if the chain ends before every byte has
            // been compared.
            if (segmentPos == segmentLimit) {
                segment = segment.next;
                Intrinsics.checkNotNull(segment);
                byte[] data2 = segment.data;
                int pos = segment.pos;
                segmentLimit = segment.limit;
                data = data2;
                segmentPos = pos;
            }
            if (data[segmentPos] != bytes[i]) {
                return false;
            }
            segmentPos++;
        }
        return true;
    }

    /**
     * Returns the bytes before index newline as a UTF-8 string and also consumes the line ending,
     * leaving the buffer at the next line.
     */
    public static final String readUtf8Line(Buffer3 buffer, long newline) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        if (newline > 0) {
            long result = newline - 1;
            // A carriage return (13) before the newline is dropped too: for a, b, CR, LF with
            // newline 3, two bytes are read and two skipped. The newline > 0 test keeps getByte
            // off index -1.
            if (buffer.getByte(result) == 13) {
                String ret = buffer.readString(result, Charsets.UTF_8);
                buffer.skip(2L);
                return ret;
            }
        }
        // Without a carriage return, exactly newline bytes are read and only the LF is skipped, so
        // newline 0 gives an empty string.
        String ret2 = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return ret2;
    }

    /**
     * Walks the options trie over the buffer's segments. Returns the matched option index,
     * -1 when nothing matches, or -2 when the buffer ends mid-match and selectTruncated is set.
     */
    public static final int select(Buffer3 buffer, Options options, boolean selectTruncated) {
        int nextPos;
        boolean isLast;
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment segment = buffer.head;
        // An empty buffer returns -2 with selectTruncated and -1 otherwise, without reading the
        // trie.
        if (segment == null) {
            return !selectTruncated ? -1 : -2;
        }
        byte[] data = segment.data;
        int pos = segment.pos;
        int limit = segment.limit;
        // Each node starts with scanOrSelect and a prefix option index (-1 if none); result keeps
        // the last prefix index seen, returned when a later byte mismatches.
        int triePos = 0;
        int result = -1;
        loop0:
        while (true) {
            int triePos2 = triePos + 1;
            int scanOrSelect = options.trie[triePos];
            int triePos3 = triePos2 + 1;
            int possiblePrefixIndex = options.trie[triePos2];
            if (possiblePrefixIndex != -1) {
                result = possiblePrefixIndex;
            }
            if (segment != null) {
                // A non-negative scanOrSelect counts the byte choices that follow, each with a
                // next step scanOrSelect entries later: choices at trie[4] and trie[5] have steps
                // at trie[6] and trie[7].
                if (!(scanOrSelect < 0)) {
                    int pos2 = pos + 1;
                    int b = data[pos] & 255;
                    int triePosLimit = triePos3 + scanOrSelect;
                    int trieIndex = triePos3;
                    while (true) {
                        if (trieIndex == triePosLimit) {
                            return result;
                        }
                        if (b == options.trie[trieIndex]) {
                            int nextStep = options.trie[trieIndex + scanOrSelect];
                            if (pos2 == limit) {
                                segment = segment.next;
                                Intrinsics.checkNotNull(segment);
                                pos2 = segment.pos;
                                byte[] data2 = segment.data;
                                limit = segment.limit;
                                data = data2;
                                // Wrapping back to buffer.head means the data has run out; null
                                // segment stops the next loop pass.
                                if (segment == buffer.head) {
                                    segment = null;
                                }
                            }
                            // A non-negative step is the matched option's index; a negative one is
                            // the negated trie position of the next node.
                            if (nextStep >= 0) {
                                return nextStep;
                            }
                            triePos = -nextStep;
                            pos = pos2;
                            continue loop0;
                        } else {
                            trieIndex++;
                        }
                    }
                } else {
                    // A negative scanOrSelect means the next -scanOrSelect bytes must all match in
                    // order, followed by one next-step entry.
                    int triePosLimit2 = (scanOrSelect * -1) + triePos3;
                    while (true) {
                        int pos3 = pos + 1;
                        int b2 = data[pos] & 255;
                        int triePos4 = triePos3 + 1;
                        if (b2 != options.trie[triePos3]) {
                            return result;
                        }
                        if (triePos4 == triePosLimit2) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }
                        if (pos3 == limit) {
                            Intrinsics.checkNotNull(segment);
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            byte[] data3 = segment.data;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = data3;
                            if (segment == buffer.head) {
                                // Data ended before this run's last byte matched, which counts as
                                // truncation rather than mismatch.
                                if (!isLast) {
                                    break loop0;
                                }
                                segment = null;
                            }
                        } else {
                            nextPos = pos3;
                        }
                        if (isLast) {
                            int nextStep = options.trie[triePos4];
                            if (nextStep >= 0) {
                                return nextStep;
                            }
                            triePos = -nextStep;
                            pos = nextPos;
                            continue loop0;
                        }
                        triePos3 = triePos4;
                        pos = nextPos;
                    }
                }
            } else {
                break;
            }
        }
        // Reached only when data ran out mid-match; without selectTruncated the best prefix match
        // so far is returned.
        if (selectTruncated) {
            return -2;
        }
        return result;
    }
}
