/*
 * Three-way comparison of two ints that returns -1, 0 or 1.
 */
package app.core;

public abstract class IntComparisons {
    public static int compareInts(int first, int second) {
        if (first == second) {
            return 0;
        }
        return first < second ? -1 : 1;
    }
}
