/*
 * Value type that stores a two-dimensional offset in dp as one long, with the float bits of x in
 * the upper 32 bits and those of y in the lower 32. Most members are static and take the raw long,
 * so callers can work with the packed value and box it only when an object is needed. The instance
 * methods forward to those statics.
 */
package app.core;

public final class DpOffset {
    public static final Companion Companion = new Companion(null);

    public static final long Zero = packValue(0L);

    /**
     * Sentinel for an unspecified offset; toStringImpl recognises the same constant by value and
     * prints its name.
     */
    public static final long Unspecified = packValue(9205357640488583168L);

    public final long packedValue;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final DpOffset box(long packedValue) {
        return new DpOffset(packedValue);
    }

    /**
     * Identity: the long is already in packed form, so Zero packs to both halves being the bits of
     * 0.0f.
     */
    public static long packValue(long packedValue) {
        return packedValue;
    }

    public static boolean equalsImpl(long packedValue, Object obj) {
        if (!(obj instanceof DpOffset)) {
            return false;
        }
        return packedValue == ((DpOffset) obj).getPackedValue();
    }

    /**
     * Equality is bitwise on the packed long, so offsets whose x values are 0.0 and -0.0 compare
     * unequal even though the floats are numerically equal.
     */
    public static final boolean equalsValue(long first, long second) {
        return first == second;
    }

    /**
     * The upper 32 bits are reinterpreted as a float; getY does the same with the lower 32 bits
     * after masking.
     */
    public static final float getX(long packedValue) {
        return Dp.constructorImpl(Float.intBitsToFloat((int) (packedValue >> 32)));
    }

    public static final float getY(long packedValue) {
        return Dp.constructorImpl(Float.intBitsToFloat((int) (packedValue & 4294967295L)));
    }

    public static int hashCodeImpl(long packedValue) {
        return Long.hashCode(packedValue);
    }

    public static String toStringImpl(long packedValue) {
        String strFormat;
        if (packedValue == 9205357640488583168L) {
            strFormat = "DpOffset.Unspecified";
        } else {
            strFormat = "(" + Dp.toStringImpl(getX(packedValue)) + ", " + Dp.toStringImpl(getY(packedValue)) + ')';
        }
        return strFormat;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.packedValue);
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    @Override
    public String toString() {
        return toStringImpl(this.packedValue);
    }
}
