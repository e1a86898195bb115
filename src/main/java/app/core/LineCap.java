/*
 * Represents a line cap style as a plain int with three named values, 0 for Butt, 1 for Round and
 * 2 for Square, and as a boxed LineCap object wrapping the same int where an object is needed.
 * Static helpers work on raw ints, the instance methods unbox and delegate to them, and Companion
 * returns the same constants.
 */
package app.core;

public final class LineCap {
    public static final Companion Companion = new Companion(null);
    public static final int Butt = create(0);
    public static final int Round = create(1);
    public static final int Square = create(2);
    public final int value;

    public static final int getButt() {
        return Butt;
    }

    public static final int getRound() {
        return Round;
    }

    public static final int getSquare() {
        return Square;
    }

    /**
     * Returns the int unchanged, so the constants are plain ints rather than LineCap objects.
     */
    public static int create(int i) {
        return i;
    }

    private LineCap(int i) {
        this.value = i;
    }

    public static final LineCap box(int i) {
        return new LineCap(i);
    }

    /**
     * Any value outside 0 to 2, for example 7, gives "Unknown".
     */
    public static String toString(int i) {
        return valuesEqual(i, Butt) ? "Butt" : valuesEqual(i, Round) ? "Round" : valuesEqual(i, Square) ? "Square" : "Unknown";
    }

    @Override
    public String toString() {
        return toString(this.value);
    }

    public static int hashCode(int i) {
        return Integer.hashCode(i);
    }

    @Override
    public int hashCode() {
        return hashCode(this.value);
    }

    /**
     * The other side must be a boxed LineCap; an Integer holding 1 is not equal to Round even
     * though the values match.
     */
    public static boolean equals(int i, Object obj) {
        return (obj instanceof LineCap) && i == ((LineCap) obj).unbox();
    }

    public static final boolean valuesEqual(int i, int other) {
        return i == other;
    }

    @Override
    public boolean equals(Object obj) {
        return equals(this.value, obj);
    }

    public final int unbox() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final int getButt() {
            return LineCap.getButt();
        }

        public final int getRound() {
            return LineCap.getRound();
        }

        public final int getSquare() {
            return LineCap.getSquare();
        }
    }
}
