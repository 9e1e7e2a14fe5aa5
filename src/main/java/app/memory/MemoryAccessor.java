/*
 * Wraps a sun.misc.Unsafe so that int and long values can be read and written at a raw offset
 * inside an object, and leaves the byte, boolean, float and double accessors to subclasses. No
 * bounds or type check is made, so each offset must come from that Unsafe's own field or array
 * offset queries for the object's class.
 */
package app.memory;

import sun.misc.Unsafe;

// Reads and writes fields and array elements at raw offsets through an Unsafe.
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(Object obj, long offset) {
        return this.unsafe.getInt(obj, offset);
    }

    public final void putInt(Object obj, long offset, int value) {
        this.unsafe.putInt(obj, offset, value);
    }

    public final long getLong(Object obj, long offset) {
        return this.unsafe.getLong(obj, offset);
    }

    public final void putLong(Object obj, long offset, long value) {
        this.unsafe.putLong(obj, offset, value);
    }

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract double getDouble(Object obj, long offset);

    public abstract void putDouble(Object obj, long offset, double value);
}
