package app.core;

public abstract class CornerShapes {

    /**
     * Returns a [RoundedShape] with percent-size corner
     */
    public static final RoundedShape ofPercent(int percent) {
        // Builds the corner extent from the percent, then uses it for all four corners.
        return ofSize(CornerExtents.ofPercent(percent));
    }

    /**
     * Returns a [RoundedShape] with  corner of the same size
     */
    public static final RoundedShape ofSize(CornerExtent corner) {
        // The same extent instance is shared by all four corners.
        return new RoundedShape(corner, corner, corner, corner);
    }

    /**
     * Returns a [RoundedShape] with corner of the same size
     */
    public static final RoundedShape ofDp(float corner) {
        return ofSize(CornerExtents.ofDp(corner));
    }

    /**
     * Returns a [RoundedShape] with a size for each corner
     */
    public static final RoundedShape ofDpEach(
            float topStart,
            float topEnd,
            float bottomEnd,
            float bottomStart
    ) {
        // Argument order matches the parameters: topStart, topEnd, bottomEnd, bottomStart.
        return new RoundedShape(
                CornerExtents.ofDp(topStart),
                CornerExtents.ofDp(topEnd),
                CornerExtents.ofDp(bottomEnd),
                CornerExtents.ofDp(bottomStart)
        );
    }

    /**
     * Returns a default [RoundedShape] expressed in circle percentage
     */
    public static final RoundedShape getDefault() {
        return DEFAULT;
    }

    /**
     * Built once at class initialization, so getDefault always returns this same instance.
     */
    public static final RoundedShape DEFAULT = ofPercent(/* percent = */ 50);
}
