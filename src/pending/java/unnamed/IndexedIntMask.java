/*
 * Ten int slots with a bitmask recording which ones were set. put sets bit i and stores the value,
 * ignoring indexes outside 0 to 9, and mergeFrom copies only the slots set in the other mask.
 * getLastValue returns slot 7 when bit 128 is set, else 65535; after put(7, 42) it returns 42.
 */
package unnamed;

public final class IndexedIntMask {
    public int mask;
    public final int[] slots = new int[10];

    public final int getLastValue() {
        return (128 & mask) != 0 ? slots[7] : 65535;
    }

    public final void mergeFrom(IndexedIntMask other) {
        Intrinsics.q(other, "other");
        for (int i = 0; i < 10; i++) {
            if ((other.mask & (1 << i)) != 0) {
                put(i, other.slots[i]);
            }
        }
    }

    public final void put(int i, int i2) {
        if (i >= 0) {
            if (i < slots.length) {
                this.mask = 1 << i | this.mask;
                this.slots[i] = i2;
            }
        }
    }
}
