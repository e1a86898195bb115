/*
 * Wraps a float length. The real work is done by static functions on raw floats, and instances
 * created by box only carry a value for use as an object. equals, hashCode, compareTo and toString
 * on an instance all delegate to the static Impl functions. The zero, infinity and unspecified
 * constants are raw floats, and Companion forwards to their static getters.
 */
package app.core;

public final class Dp implements Comparable {
    public static final Companion Companion = new Companion(null);
    public static final float zero = constructorImpl(0.0f);
    public static final float infinity = constructorImpl(Float.POSITIVE_INFINITY);
    /**
     * NaN marks an unspecified value; toStringImpl prints "Dp.Unspecified" for it.
     */
    public static final float unspecified = constructorImpl(Float.NaN);
    public final float value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final float getZero() {
            return Dp.getZero();
        }

        public final float getInfinity() {
            return Dp.getInfinity();
        }

        public final float getUnspecified() {
            return Dp.getUnspecified();
        }
    }

    public static final float getZero() {
        return zero;
    }

    public static final float getInfinity() {
        return infinity;
    }

    public static final float getUnspecified() {
        return unspecified;
    }

    public int compareToValue(float other) {
        return compareImpl(this.value, other);
    }

    @Override
    public int compareTo(Object other) {
        // A non-Dp argument throws ClassCastException from the cast.
        return compareToValue(((Dp) other).unbox());
    }

    private Dp(float value) {
        this.value = value;
    }

    public static final Dp box(float value) {
        return new Dp(value);
    }

    /**
     * Float.compare orders -0.0f below 0.0f and places NaN above every other value, including
     * infinity, while treating NaN as equal to itself.
     */
    public static int compareImpl(float first, float second) {
        return Float.compare(first, second);
    }

    /**
     * Identity: the raw float is the stored representation.
     */
    public static float constructorImpl(float value) {
        return value;
    }

    public final float unbox() {
        return this.value;
    }

    /**
     * Because equality uses Float.compare rather than ==, NaN equals NaN and 0.0f differs from
     * -0.0f.
     */
    public static boolean equalsImpl(float value, Object other) {
        return (other instanceof Dp) && Float.compare(value, ((Dp) other).unbox()) == 0;
    }

    public static final boolean equalsValues(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static int hashCodeImpl(float value) {
        return Float.hashCode(value);
    }

    public static String toStringImpl(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        // For example, 16.0f gives "16.0.dp".
        return value + ".dp";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
}
