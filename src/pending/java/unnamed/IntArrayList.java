/*
 * Exposes an int array as a list of boxed Integers, with lookups run on the primitive values. The
 * array is stored, not copied, so later writes to it show through the list.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends l0 implements RandomAccess {
    public final int[] values;

    public IntArrayList(int[] values) {
        this.values = values;
    }

    /**
     * Reports the array length through l0's a() method.
     */
    @Override
    public final int a() {
        return this.values.length;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Only Integer arguments can match, so Long 3 or Short 3 returns false even when 3 is
        // stored.
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Number) obj).intValue();
        int[] iArr = this.values;
        for (int value : iArr) {
            if (intValue == value) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Boxes on every call; an index outside the array throws ArrayIndexOutOfBoundsException.
        return Integer.valueOf(this.values[i]);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] iArr = this.values;
        int length = iArr.length;
        // Scans from the front and returns the first match, so 7 in [7, 2, 7] gives 0.
        for (int i = 0; i < length; i++) {
            if (intValue == iArr[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] iArr = this.values;
        // Scans from the back, so 7 in [7, 2, 7] gives 2; -1 means the value is absent or not an
        // Integer.
        for (int length = iArr.length - 1; length >= 0; length--) {
            if (intValue == iArr[length]) {
                return length;
            }
        }
        return -1;
    }
}
