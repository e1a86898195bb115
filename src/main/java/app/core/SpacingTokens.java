/*
 * Shared spacing constants in ascending order, 0, 1, 3, 6, 8 and 12, built through
 * Dp.constructorImpl and held in static fields next to the singleton INSTANCE.
 */
package app.core;

public final class SpacingTokens {

    public static final SpacingTokens INSTANCE = new SpacingTokens();

    public static final float extraLargeSpacing = Dp.constructorImpl(12);

    public static final float hairlineSpacing = Dp.constructorImpl(1);

    public static final float largeSpacing = Dp.constructorImpl(8);

    public static final float mediumSpacing = Dp.constructorImpl(6);

    public static final float smallSpacing = Dp.constructorImpl(3);

    public static final float zeroSpacing = Dp.constructorImpl(0);

    private SpacingTokens() {
    }

    /**
     * Getters exist only for hairline, medium, small and zero spacing; largeSpacing and
     * extraLargeSpacing are read through their static fields.
     */
    public final float getHairlineSpacing() {
        return hairlineSpacing;
    }

    public final float getMediumSpacing() {
        return mediumSpacing;
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }

    public final float getZeroSpacing() {
        return zeroSpacing;
    }
}
