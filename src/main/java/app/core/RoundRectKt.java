/*
 * Helpers that build RoundRect values and convert them back. Each corner radius is a long that
 * packs an x and a y radius. createRoundRect packs one pair and uses it for all four corners,
 * while createRoundRectFromRect takes four radii that are already packed.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RoundRectKt {
    public static final RoundRect createRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        // One packed value is shared by all four corners, so createRoundRect(0, 0, 10, 10, 2, 3)
        // gives every corner an x radius of 2 and a y radius of 3.
        long radius = RadiusPacker.pack(radiusX, radiusY);
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius, (DefaultConstructorMarker) null);
    }

    public static final RoundRect createRoundRectFromRect(Rect rect, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        return new RoundRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, (DefaultConstructorMarker) null);
    }

    /**
     * Unpacks the given radius and repacks it through createRoundRect, so every corner gets that
     * same x and y.
     */
    public static final RoundRect createRoundRectFromRadius(float left, float top, float right, float bottom, long radius) {
        return createRoundRect(left, top, right, bottom, RadiusUnpacker.unpackX(radius), RadiusUnpacker.unpackY(radius));
    }

    public static final Rect toRect(RoundRect roundRect) {
        return new Rect(roundRect.getLeft(), roundRect.getTop(), roundRect.getRight(), roundRect.getBottom());
    }

    /**
     * True only when all eight values equal the top-left x radius, so every corner must have equal
     * x and y and match the others. Radii of 2 and 2 on every corner pass, while an x of 2 with a
     * y of 3 fails.
     */
    public static final boolean hasUniformCornerRadii(RoundRect roundRect) {
        return RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackY(roundRect.getTopLeft()) && RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackX(roundRect.getTopRight()) && RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackY(roundRect.getTopRight()) && RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackX(roundRect.getBottomRight()) && RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackY(roundRect.getBottomRight()) && RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackX(roundRect.getBottomLeft()) && RadiusUnpacker.unpackX(roundRect.getTopLeft()) == RadiusUnpacker.unpackY(roundRect.getBottomLeft());
    }
}
