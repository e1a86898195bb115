/*
 * Wraps another WindowInsets and passes through only the sides named in a bitmask, reporting 0 for
 * every other side. Left and right are first resolved to a start or end flag from the layout
 * direction, then tested against the mask; top and bottom are tested directly. Equality and
 * hashing cover both the delegate and the mask.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AlignmentFilteredInsets implements WindowInsets {
    public final WindowInsets delegate;
    /**
     * Bitmask of side flags tested with InsetsSides.hasSide. A side absent from it makes the
     * matching getter return 0 without consulting the delegate.
     */
    public final int sides;

    public AlignmentFilteredInsets(WindowInsets windowInsets, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(windowInsets, i);
    }

    private AlignmentFilteredInsets(WindowInsets windowInsets, int i) {
        this.delegate = windowInsets;
        this.sides = i;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        InsetsSides.Companion companion = InsetsSides.Companion;
        int sideStart = layoutDirection == LayoutDirection.Ltr ? companion.startForLtr() : companion.endForRtl();
        if (InsetsSides.hasSide(this.sides, sideStart)) {
            return this.delegate.getLeft(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public int getTop(Density density) {
        int sideTop = InsetsSides.Companion.top();
        if (InsetsSides.hasSide(this.sides, sideTop)) {
            return this.delegate.getTop(density);
        }
        return 0;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        InsetsSides.Companion companion = InsetsSides.Companion;
        int sideStart = layoutDirection == LayoutDirection.Ltr ? companion.endForLtr() : companion.startForRtl();
        if (InsetsSides.hasSide(this.sides, sideStart)) {
            return this.delegate.getRight(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public int getBottom(Density density) {
        // Worked case: with a mask holding only the top flag, getTop returns the delegate's top
        // while this method and the two horizontal getters return 0.
        int sideBottom = InsetsSides.Companion.bottom();
        if (InsetsSides.hasSide(this.sides, sideBottom)) {
            return this.delegate.getBottom(density);
        }
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlignmentFilteredInsets)) {
            return false;
        }
        AlignmentFilteredInsets alignmentFilteredInsets = (AlignmentFilteredInsets) other;
        // Masks are compared through InsetsSides.equalSides rather than by plain int comparison,
        // and hashCode below uses the matching InsetsSides.hashSides.
        if (!Intrinsics.areEqual(this.delegate, alignmentFilteredInsets.delegate) || !InsetsSides.equalSides(this.sides, alignmentFilteredInsets.sides)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.delegate.hashCode() * 31) + InsetsSides.hashSides(this.sides);
    }

    public String toString() {
        WindowInsets windowInsets = this.delegate;
        return "(" + windowInsets + " only " + InsetsSides.describeSides(this.sides) + ")";
    }
}
