/*
 * Append-only array buffer of StreamObserver items. Its size is kept a power of two, so masking
 * the tail index wraps it around.
 */
package unnamed;

public final class CircularArrayQueue {
    public Object[] elements;
    public int mask;
    public int tail;

    public CircularArrayQueue() {
        // The buffer starts at 8 slots. Since 8 is already a power of two, the rounding branch is
        // skipped and mask becomes 7.
        int i = 8;
        if (Integer.bitCount(8) != 1) {
            i = Integer.highestOneBit(7) << 1;
        }
        this.mask = i - 1;
        this.elements = new Object[i];
    }

    public final void addLast(StreamObserver disposable) {
        Object[] buffer = this.elements;
        int i = this.tail;
        buffer[i] = disposable;
        int intValue = (i + 1) & this.mask;
        this.tail = intValue;
        // A tail that wraps to 0 means the array is full. Capacity then doubles, for example from
        // 8 to 16 with mask 15, and tail continues at 8. A doubled size that overflows to a
        // negative number throws.
        if (intValue == 0) {
            int length = buffer.length;
            int i2 = length << 1;
            if (i2 < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            Object[] objArr = new Object[i2];
            ArrayUtils.copyRange(0, 0, length, buffer, objArr);
            ArrayUtils.copyRange(length, 0, 0, this.elements, objArr);
            this.elements = objArr;
            this.tail = length;
            this.mask = i2 - 1;
        }
    }
}
