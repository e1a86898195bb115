/*
 * Layout modifier node that sizes its child to an intrinsic width: the minimum when sizeMode is
 * Min, the maximum otherwise. computeConstraints asks the child at the incoming maximum height and
 * returns fixed-width constraints. Both intrinsic-width queries report the same chosen value, so
 * parents measuring intrinsics see the width this node will impose.
 */
package app.core;

public final class IntrinsicSizeNode extends IntrinsicModifierNode {

    public IntrinsicSizeKind sizeMode;

    public boolean sizeByIntrinsics;

    public IntrinsicSizeNode(IntrinsicSizeKind sizeMode, boolean scaleToBounds) {
        this.sizeMode = sizeMode;
        this.sizeByIntrinsics = scaleToBounds;
    }

    // Fixes the width to the child's intrinsic width at the maximum height.
    @Override
    public long computeConstraints(NodeMeasureScope measureScope, MeasurableChild measurable, long constraints) {
        int width;
        if (sizeMode == IntrinsicSizeKind.Min) {
            width = measurable.minIntrinsicWidth(LayoutConstraints.maxHeight(constraints));
        } else {
            width = measurable.maxIntrinsicWidth(LayoutConstraints.maxHeight(constraints));
        }
        // A negative intrinsic width is clamped to 0, so the constraints never carry a negative
        // width.
        int clamped = width < 0 ? 0 : width;
        return LayoutConstraints.Companion.fixedWidth(clamped);
    }

    @Override
    public boolean shouldScale() {
        // Reports the flag set by the constructor's scaleToBounds argument or setSizeByIntrinsics.
        return sizeByIntrinsics;
    }

    public void setSizeByIntrinsics(boolean scaleToBounds) {
        this.sizeByIntrinsics = scaleToBounds;
    }

    public final void setSizeMode(IntrinsicSizeKind sizeMode) {
        this.sizeMode = sizeMode;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, IntrinsicChild measurable, int availableHeight) {
        return sizeMode == IntrinsicSizeKind.Min ? measurable.minIntrinsicWidth(availableHeight) : measurable.maxIntrinsicWidth(availableHeight);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicChild measurable, int availableHeight) {
        return sizeMode == IntrinsicSizeKind.Min ? measurable.minIntrinsicWidth(availableHeight) : measurable.maxIntrinsicWidth(availableHeight);
    }
}
