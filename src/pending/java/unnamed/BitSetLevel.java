/*
 * Serves several roles, chosen by constructor. As kind 0 it is one 64-bit level of an unbounded
 * bit sequence. Bits holds positions 0 to 63, and next links a further level for position 64 and
 * up, created on demand. Index methods recurse into that level with the index minus 64. Kind 1
 * reads header lines from a SourceWrapper and uses bits as its remaining length budget. Kind 3
 * copies bits into a ProgressHolder's counter on failure, and kind 4 only stores the object it is
 * given.
 */
package unnamed;

import java.io.EOFException;
import java.util.concurrent.atomic.AtomicLong;

public final class BitSetLevel implements FailureCallback {
    public final int kind;
    public Object next;
    public long bits;

    public BitSetLevel(int kind) {
        this.kind = kind;
        // Kind 2 skips the reset, but a new long field is already 0, so bits starts at 0 either
        // way.
        switch (kind) {
            case 2:
                return;
            default:
                this.bits = 0L;
                return;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        ((AtomicLong) ((ProgressHolder) this.next).counter).set(this.bits);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Higher levels print first, followed by "xx": level 0 with bits 101 and level 1
                // with bits 1 gives "1xx101".
                return this.next == null ? Long.toBinaryString(this.bits) : ((BitSetLevel) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    public BitSetLevel(ProgressHolder progressHolder, long value) {
        this.kind = 3;
        this.next = progressHolder;
        this.bits = value;
    }

    public final void allocateNext() {
        BitSetLevel bs = (BitSetLevel) this.next;
        if (bs == null) {
            this.next = new BitSetLevel(0);
        }
    }

    public final void clearAll() {
        this.bits = 0L;
        BitSetLevel bs = (BitSetLevel) this.next;
        if (bs != null) {
            bs.clearAll();
        }
    }

    /**
     * Counts set bits at positions strictly below bitIndex across the chain, e.g. bits 1011 with
     * index 2 gives 2.
     */
    public final int countBitsBelow(int bitIndex) {
        BitSetLevel bs = (BitSetLevel) this.next;
        if (bs == null) {
            // With no further level, anything at 64 or above counts the whole word.
            if (bitIndex >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << bitIndex) - 1L));
        }
        long mask = this.bits;
        if (bitIndex < 64) {
            return Long.bitCount(mask & ((1L << bitIndex) - 1L));
        }
        // A full word is counted here, and the rest is counted in the next level with the index
        // lowered by 64.
        int countBelow = bs.countBitsBelow(bitIndex - 64);
        return Long.bitCount(mask) + countBelow;
    }

    public final Headers readHeaders() throws EOFException {
        HeadersBuilder headersBuilder = new HeadersBuilder(1);
        while (true) {
            SourceWrapper source = (SourceWrapper) this.next;
            long limit = this.bits;
            String line = source.readUtf8LineStrict(limit);
            // The budget shrinks by each line's character count, so every later read gets a
            // smaller limit.
            this.bits -= line.length();
            // An empty line ends the header block.
            if (line.length() == 0) {
                return headersBuilder.build();
            }
            int colonIndex = Util.indexOf(line, ':', 1, false, 4);
            // A colon found by Util.indexOf splits the name from the value with no trimming: "A:b"
            // gives name "A" and value "b".
            if (colonIndex != -1) {
                String substring = line.substring(0, colonIndex);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                String value = line.substring(colonIndex + 1);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                headersBuilder.add(substring, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                headersBuilder.add("", value);
            } else {
                headersBuilder.add("", line);
            }
        }
    }

    public BitSetLevel(SourceWrapper source) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(source, "source");
        this.next = source;
        // Starting budget for the headers: 262144 (256 × 1024).
        this.bits = 262144L;
    }

    public BitSetLevel(o31 outFinal) {
        this.kind = 4;
        RdnSequenceBuilder.checkNotNull(outFinal);
        this.next = outFinal;
    }

    public final boolean getBit(int bitIndex) {
        // Reading past 63 creates an empty next level if there is none, so even a lookup can
        // lengthen the chain.
        if (bitIndex >= 64) {
            allocateNext();
            return ((BitSetLevel) this.next).getBit(bitIndex - 64);
        }
        return ((1L << bitIndex) & this.bits) != 0L;
    }

    public final boolean removeBit(int bitIndex) {
        if (bitIndex >= 64) {
            allocateNext();
            return ((BitSetLevel) this.next).removeBit(bitIndex - 64);
        }
        long mask = 1L << bitIndex;
        long value = this.bits;
        boolean wasSet = (value & mask) != 0L;
        long cleared = value & (~mask);
        this.bits = cleared;
        long mask2 = mask - 1L;
        // bits below the index stay, bits above shift down by one
        this.bits = (cleared & mask2) | Long.rotateRight(~mask2 & cleared, 1);
        BitSetLevel bs = (BitSetLevel) this.next;
        // Closes the gap at the top: the next level's bit 0 moves into position 63, then removal
        // of index 0 there shifts that level down in turn. With next bits 1, this word gets bit 63
        // set and next becomes 0.
        if (bs != null) {
            if (bs.getBit(0)) {
                setBit(63);
            }
            ((BitSetLevel) this.next).removeBit(0);
        }
        return wasSet;
    }

    public final void setBit(int bitIndex) {
        if (bitIndex >= 64) {
            allocateNext();
            ((BitSetLevel) this.next).setBit(bitIndex - 64);
        } else {
            this.bits = (1L << bitIndex) | this.bits;
        }
    }

    public final void insertBit(int bitIndex, boolean value) {
        if (bitIndex >= 64) {
            allocateNext();
            ((BitSetLevel) this.next).insertBit(bitIndex - 64, value);
        } else {
            // Bit 63 is saved first because the left shift below drops it.
            boolean carry = (this.bits & Long.MIN_VALUE) != 0L;
            long mask = (1L << bitIndex) - 1L;
            // Bits from bitIndex up move one place left while lower bits stay: bits 101 with
            // insertBit(1, true) becomes 1001, then setBit makes it 1011.
            this.bits = ((this.bits & (~mask)) << 1) | (this.bits & mask);
            if (value) {
                setBit(bitIndex);
            } else {
                clearBit(bitIndex);
            }
            // When a next level exists, the carry is pushed in even when false, so higher levels
            // also shift up by one.
            if (carry || this.next != null) {
                allocateNext();
                ((BitSetLevel) this.next).insertBit(0, carry);
            }
        }
    }

    public final void clearBit(int bitIndex) {
        // Clearing never allocates; a missing level already reads as all zero.
        if (bitIndex >= 64) {
            BitSetLevel bs = (BitSetLevel) this.next;
            if (bs != null) {
                bs.clearBit(bitIndex - 64);
            }
            return;
        }
        long bit = 1L << bitIndex;
        this.bits = (~bit) & this.bits;
    }
}
