package app.core;

/**
 * Builds the top-edge outline with a cradle cut out around center plus horizontalOffset. With no
 * cradle it is a flat line to width.
 */
public class CradleShape extends com.google.android.material.shape.EdgeTreatment implements Cloneable {

    public float cradleVerticalOffset;
    /**
     * The -1 sentinel selects the single-arc cradle. Any other value is scaled by progress and
     * sizes the squeezed cradle.
     */
    public float progressLimit = -1;

    public float bodyWidth;
    public float bodyHeight;

    public float arcSweep;
    public float horizontalOffset;

    /**
     * Construct a Cradle shape.
     *
     * @param bodyWidth            the width of the main body
     * @param bodyHeight           the depth of the main body
     * @param cradleVerticalOffset the central vertical offset of the cradle from top of the body
     */
    public CradleShape(
            float bodyWidth,
            float bodyHeight,
            float cradleVerticalOffset
    ) {
        this.bodyWidth = bodyWidth;
        this.bodyHeight = bodyHeight;
        // rejects negative offsets
        setCradleVerticalOffset(cradleVerticalOffset);
        horizontalOffset = 0f;
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    /**
     * The vertical offset of the cradle center. Negative values are rejected.
     */
    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        // Only negative values throw; zero is accepted.
        if (cradleVerticalOffset < 0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    public float getProgressLimit() {
        return progressLimit;
    }

    public float getBodyWidth() {
        return bodyWidth;
    }

    public float getBodyHeight() {
        return bodyHeight;
    }

    public float getArcSweep() {
        return arcSweep;
    }

    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    /**
     * Limit that is scaled by the progress and sizes the squeezed cradle; set to -1f to draw
     * the cradle as a single arc.
     */
    public void setProgressLimit(float progressLimit) {
        this.progressLimit = progressLimit;
    }

    public void setBodyWidth(float bodyWidth) {
        this.bodyWidth = bodyWidth;
    }

    public void setBodyHeight(float bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setArcSweep(float arcSweep) {
        this.arcSweep = arcSweep;
    }

    /**
     * The horizontal offset added to the cradle center.
     */
    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    @Override
    public void getEdgePath(float width, float center, float progress, com.google.android.material.shape.ShapePath sink) {
        // A zero sweep means there is no cradle, so the edge is only a straight line to width.
        if (arcSweep == 0) {
            sink.lineTo(width, 0);
            return;
        }
        // Half the sweep plus bodyWidth. For example, arcSweep 40 and bodyWidth 10 give a radius
        // of 30.
        float cradleRadius = (arcSweep + 2 * bodyWidth) / 2;
        float cradleThickness = bodyHeight * progress;
        float centerX = center + horizontalOffset;
        // Moves linearly from cradleRadius at progress 0 to cradleVerticalOffset at progress 1.
        // With radius 30, offset 10 and progress 0.5 this gives 20.
        float centerY = (1 - progress) * cradleRadius + progress * cradleVerticalOffset;
        float cradleMoveProgress = centerY / cradleRadius;
        // At progress 0 the ratio is exactly 1, so the cradle does not reach the edge and the line
        // stays flat. Passing this check also keeps centerY below the radius, which the square
        // root below needs.
        if (cradleMoveProgress >= 1) {
            sink.lineTo(width, 0);
            return;
        }

        float info1YOffset = 0f;

        // A progressLimit of -1, or one matching half of the arc sweep, draws the cradle
        // as a single arc; otherwise it is squeezed according to the scaled limit.
        boolean inLargeCradleUntilSnapTime = progressLimit == -1 || Math.abs(progressLimit * 2 - arcSweep) < 0.1f;
        // This local shadows the field from here on: it is the limit scaled by progress.
        float progressLimit = this.progressLimit * progress;

        if (!inLargeCradleUntilSnapTime) {
            // The squeezed cradle is drawn from y 0, and its angle is widened by a fixed 1.75
            // degrees.
            info1YOffset = 1.75f;
            centerY = 0f;
        }

        float R = cradleRadius + cradleThickness;
        float a = centerY + cradleThickness;
        // Horizontal half-distance to the fillet centres. With radius 30, thickness 5 and centerY
        // 20: R 35, a 25, sqrt(1225 - 625) ≈ 24.49. If a is 0, the atan below receives infinity
        // and yields 90 degrees.
        float controlPointX1 = (float) Math.sqrt(R * R - a * a);

        // Converted to degrees because addArc takes degrees.
        float angleInfo1cycle = (float) Math.toDegrees(Math.atan(controlPointX1 / a));
        float angleInfo1center = 90 - angleInfo1cycle + info1YOffset;
        float angleInfo1WithOffset = -angleInfo1center + 180;
        float angleInfo1sweep = angleInfo1center * 2 - 180;

        // Runs up to the left fillet, a circle of radius cradleThickness that starts at 270
        // degrees (the top).
        sink.lineTo(centerX - controlPointX1, 0);
        sink.addArc(
                centerX - controlPointX1 - cradleThickness,
                0,
                centerX - controlPointX1 + cradleThickness,
                2 * cradleThickness,
                270,
                angleInfo1cycle
        );

        // Both branches start at angleInfo1WithOffset, so the fillets join either shape at the
        // same point.
        if (inLargeCradleUntilSnapTime) {
            sink.addArc(
                    centerX - cradleRadius,
                    -cradleRadius - centerY,
                    centerX + cradleRadius,
                    cradleRadius - centerY,
                    angleInfo1WithOffset,
                    angleInfo1sweep
            );
        } else {
            // squeezed cradle: two arcs joined by a line
            sink.addArc(
                    centerX - cradleRadius,
                    -(progressLimit + bodyWidth),
                    centerX - cradleRadius + (bodyWidth + 2f * progressLimit),
                    bodyWidth + progressLimit,
                    angleInfo1WithOffset,
                    angleInfo1sweep / 2
            );

            sink.lineTo(centerX + cradleRadius - (bodyWidth / 2 + progressLimit), bodyWidth + progressLimit);
            sink.addArc(
                    centerX + cradleRadius - (2f * progressLimit + bodyWidth),
                    -(progressLimit + bodyWidth),
                    centerX + cradleRadius,
                    bodyWidth + progressLimit,
                    90,
                    angleInfo1center - 90
            );
        }

        // Mirrors the left fillet and ends on the edge line.
        sink.addArc(
                centerX + controlPointX1 - cradleThickness,
                0,
                centerX + controlPointX1 + cradleThickness,
                2 * cradleThickness,
                270 - angleInfo1cycle,
                angleInfo1cycle
        );


        // Always ends at (width, 0), the same end point as the early returns.
        sink.lineTo(width, 0);

    }

}
