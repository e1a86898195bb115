/*
 * Holds two floats packed into one long, with X's float bits in the high 32 bits and Y's in the
 * low 32. The static Impl methods work on a raw long, and the instance methods delegate to them.
 * create does no packing, so callers must pass an already packed long.
 */
package app.core;

public final class Motion {
    public final long packedValue;

    private Motion(long j) {
        this.packedValue = j;
    }

    public static long create(long j) {
        return j;
    }

    public static boolean equalsImpl(long j, Object obj) {
        return (obj instanceof Motion) && j == ((Motion) obj).getPackedValue();
    }

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        // The mask 4294967295L keeps the low 32 bits; for example, 0x3F80000040000000L gives X
        // 1.0f and Y 2.0f.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static int hashCodeImpl(long j) {
        return Long.hashCode(j);
    }

    public static String toStringImpl(long j) {
        return "Motion(packedValue=" + j + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.packedValue);
    }

    @Override
    public String toString() {
        return toStringImpl(this.packedValue);
    }
}
