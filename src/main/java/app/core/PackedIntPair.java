/*
 * Stores two ints in one long and compares instances by that long alone; the static helpers work
 * on raw long values, and the instance equals, hashCode and toString delegate to them.
 */
package app.core;

/**
 * Two int values packed into one long: the first in the high 32 bits, the second in the low 32 bits.
 */
public final class PackedIntPair {

    public final long packed;

    private PackedIntPair(long packed) {
        this.packed = packed;
    }

    public static final PackedIntPair of(long packed) {
        return new PackedIntPair(packed);
    }

    public static long normalize(long value) {
        return value;
    }

    public static long pack(int high, int low) {
        // low is masked to 32 bits so a negative value does not sign-extend over the high half.
        // For example, pack(1, -1) gives 0x00000001FFFFFFFF, from which getHigh returns 1 and
        // getLow returns -1.
        return normalize(((long) low & 0xFFFFFFFFL) | ((long) high << 32));
    }

    public static final int getHigh(long value) {
        return (int) (value >> 32);
    }

    public static final int getLow(long value) {
        return (int) (value & 0xFFFFFFFFL);
    }

    /**
     * Only another PackedIntPair can be equal; a raw Long with the same bits is not.
     */
    public static boolean equals(long packed, Object other) {
        if (!(other instanceof PackedIntPair)) {
            return false;
        }
        return packed == ((PackedIntPair) other).getPacked();
    }

    public static int hashCode(long packed) {
        return Long.hashCode(packed);
    }

    public static String toString(long packed) {
        int high = getHigh(packed);
        int low = getLow(packed);
        return "(" + high + ", " + low + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equals(packed, other);
    }

    @Override
    public int hashCode() {
        return hashCode(packed);
    }

    @Override
    public String toString() {
        return toString(packed);
    }

    public final long getPacked() {
        return packed;
    }
}
