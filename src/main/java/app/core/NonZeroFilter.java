/*
 * Accepts an int when StatusCodes.fromNumber maps it to a nonzero result.
 */
package app.core;

public final class NonZeroFilter implements IntCheck {

    public static final IntCheck INSTANCE = new NonZeroFilter();

    private NonZeroFilter() {
    }

    @Override
    public final boolean isValid(int i) {
        return StatusCodes.fromNumber(i) != 0;
    }
}
