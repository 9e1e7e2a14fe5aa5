/*
 * Reads and writes single bytes by loading the aligned 4-byte int that contains them through
 * sun.misc.Unsafe and shifting to the byte's lane; a write masks the byte into that int and stores
 * it back. With little-endian order, byte i of the word sits at bit 8*i; with big-endian order, at
 * bit 8*(3-i).
 */
package app.cast.internal;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

// Byte and boolean access through the int that holds the byte, in the machine's byte order.
public final class UnsafeAccess {
    public static final boolean isBigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Failing to reach the Unsafe instance throws during class initialization, so no
            // method can run without it.
            throw new IllegalStateException(e);
        }
    }

    public static void putByteBigEndian(Object obj, long offset, byte value) {
        // For offset 13, offset&3 is 1, so the little-endian shift is 8, while (~13)&3 is 2, so
        // the big-endian shift is 16.
        putByte(obj, offset, value, ((~(int) offset) & 3) << 3);
    }

    public static void putByteLittleEndian(Object obj, long offset, byte value) {
        putByte(obj, offset, value, ((int) offset & 3) << 3);
    }

    public static boolean getBooleanBigEndian(Object obj, long offset) {
        return (byte) (UNSAFE.getInt(obj, offset & ~3L) >>> (((~(int) offset) & 3) << 3)) != 0;
    }

    public static boolean getBooleanLittleEndian(Object obj, long offset) {
        return (byte) (UNSAFE.getInt(obj, offset & ~3L) >>> (((int) offset & 3) << 3)) != 0;
    }

    private static void putByte(Object obj, long offset, byte value, int shift) {
        long intOffset = offset & ~3L;
        int word = UNSAFE.getInt(obj, intOffset);
        // Clears the 8 bits at the shift, then ORs in the value; masking with 0xFF keeps a
        // negative byte's sign bits out of the neighbouring bytes.
        UNSAFE.putInt(obj, intOffset, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}
