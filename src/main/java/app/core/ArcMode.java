/*
 * ArcMode wraps an int code and keeps its equality, hashing and text in static helpers that take
 * the raw int, so code can pass plain ints around. The instance methods only apply those helpers
 * to the stored value. The constants DEFAULT, MEDIUM and WIDE are therefore raw ints, not ArcMode
 * objects.
 */
package app.core;

public final class ArcMode {

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT = fromValue(0);

    public static final int MEDIUM = fromValue(4);

    public static final int WIDE = fromValue(5);

    public final int value;

    private ArcMode(int i) {
        this.value = i;
    }

    public static final int getDefault() {
        return DEFAULT;
    }

    public static int fromValue(int i) {
        return i;
    }

    /**
     * Only another ArcMode with the same value is equal; an Integer holding that number is not.
     */
    public static boolean equalsImpl(int i, Object obj) {
        return (obj instanceof ArcMode) && i == ((ArcMode) obj).getValue();
    }

    public static final boolean equalsValues(int i, int i2) {
        return i == i2;
    }

    public static int hashValue(int i) {
        return Integer.hashCode(i);
    }

    /**
     * MEDIUM, for example, prints as "ArcMode(value=4)".
     */
    public static String toStringImpl(int i) {
        return "ArcMode(value=" + i + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashValue(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    public static final class Companion {

        private Companion() {
        }

        public final int getDefault() {
            return ArcMode.getDefault();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
