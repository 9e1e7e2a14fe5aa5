/*
 * MemoryAccessor over sun.misc.Unsafe. Byte and boolean access goes through UnsafeAccess helpers
 * chosen by UnsafeAccess.isBigEndian. Floats and doubles are stored as their raw int and long bit
 * patterns using the base class's int and long accessors.
 */
package app.cast.internal;

import app.memory.MemoryAccessor;
import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object obj, long offset, byte b) {
        if (UnsafeAccess.isBigEndian) {
            UnsafeAccess.putByteBigEndian(obj, offset, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, offset, b);
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        return UnsafeAccess.isBigEndian ? UnsafeAccess.getBooleanBigEndian(obj, offset) : UnsafeAccess.getBooleanLittleEndian(obj, offset);
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        if (UnsafeAccess.isBigEndian) {
            // A boolean is stored as a single byte, 1 for true and 0 for false, through the same
            // endian-specific byte writers that putByte uses.
            UnsafeAccess.putByteBigEndian(obj, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float f) {
        // For example, putFloat(1.0f) writes the int 0x3F800000, and getFloat turns those bits
        // back into 1.0f.
        putInt(obj, offset, Float.floatToIntBits(f));
    }

    @Override
    public final void putDouble(Object obj, long offset, double d) {
        putLong(obj, offset, Double.doubleToLongBits(d));
    }
}
