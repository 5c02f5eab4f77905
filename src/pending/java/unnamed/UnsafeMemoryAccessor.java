/*
 * MemoryAccessor over sun.misc.Unsafe reading and writing primitives at an offset within an
 * object; floats and doubles travel as raw bits, bytes and booleans through UnsafeMemory helpers
 * picked by the BIG_ENDIAN flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
    @Override
    public final double getDouble(long j, Object obj) {
        // Getters take the offset before the object while setters take the object first; the long
        // read is reinterpreted bit for bit as a double.
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(obj, j));
    }
    @Override
    public final float getFloat(long j, Object obj) {
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(obj, j));
    }
    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeMemory.BIG_ENDIAN) {
            // true is stored as byte 1 and false as 0.
            UnsafeMemory.putByteBigEndian(obj, j, z ? (byte) 1 : 0);
        } else {
            UnsafeMemory.putByteLittleEndian(obj, j, z ? (byte) 1 : 0);
        }
    }
    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeMemory.BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(obj, j, b);
        } else {
            UnsafeMemory.putByteLittleEndian(obj, j, b);
        }
    }
    @Override
    public final void putDouble(Object obj, long j, double d) {
        ((Unsafe) this.unsafe).putLong(obj, j, Double.doubleToLongBits(d));
    }
    @Override
    public final void putFloat(Object obj, long j, float f) {
        ((Unsafe) this.unsafe).putInt(obj, j, Float.floatToIntBits(f));
    }
    @Override
    public final boolean getBoolean(long j, Object obj) {
        if (UnsafeMemory.BIG_ENDIAN) {
            return UnsafeMemory.getBooleanBigEndian(j, obj);
        }
        return UnsafeMemory.getBooleanLittleEndian(j, obj);
    }
}
