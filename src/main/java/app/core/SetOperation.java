/*
 * Represents a set operation as a plain int with a boxed wrapper, where Difference is 0 and
 * Intersect is 1. The static Impl methods work on the raw int, and the instance methods box around
 * them, so equality, hashing and text depend only on value. The Companion exposes the two
 * constants.
 */
package app.core;

public final class SetOperation {

    public static final Companion Companion = new Companion(null);
    public static final int Difference = constructorImpl(0);
    public static final int Intersect = constructorImpl(1);
    public final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getDifference() {
            return SetOperation.getDifference();
        }

        public final int getIntersect() {
            return SetOperation.getIntersect();
        }
    }

    private SetOperation(int value) {
        this.value = value;
    }

    public static final int getDifference() {
        return Difference;
    }

    public static final int getIntersect() {
        return Intersect;
    }

    public static int constructorImpl(int i) {
        return i;
    }

    /**
     * True only for a boxed SetOperation with the same value, so a raw Integer 1 is not equal to
     * Intersect here.
     */
    public static boolean equalsImpl(int i, Object obj) {
        return (obj instanceof SetOperation) && i == ((SetOperation) obj).unboxImpl();
    }

    public static final boolean equalsImpl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCodeImpl(int i) {
        return Integer.hashCode(i);
    }

    /**
     * Maps 0 to Difference and 1 to Intersect; any other value, such as 2, gives Unknown.
     */
    public static String toStringImpl(int i) {
        return equalsImpl0(i, Difference) ? "Difference" : equalsImpl0(i, Intersect) ? "Intersect" : "Unknown";
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    public final int unboxImpl() {
        return this.value;
    }
}
