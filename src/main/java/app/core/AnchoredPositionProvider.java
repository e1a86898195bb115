/*
 * Places a popup next to an anchor rectangle and reports where its arrow should sit.
 * calculatePosition lines up the popup's alignment point with the anchor's and shifts the result
 * by offset. It then replaces the x coordinate so the content stays within the window margins
 * around arrowX, and passes the arrow's x, measured from the popup, to onArrowPositionX. Only the
 * alignment and offset steps set y.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnchoredPositionProvider implements PopupPositionProvider {
    public final PopupAlignment alignment;
    public final long offset;
    /**
     * Window x coordinate that the arrow must point at; the room on each side is measured from
     * here.
     */
    public final float arrowX;
    /**
     * Gap kept from each window edge, also subtracted from the reported arrow position.
     */
    public final float margin;
    public final Function1 onArrowPositionX;

    private AnchoredPositionProvider(PopupAlignment alignment, long offset, float arrowX, float margin, Function1 onArrowPositionX) {
        this.alignment = alignment;
        this.offset = offset;
        this.arrowX = arrowX;
        this.margin = margin;
        this.onArrowPositionX = onArrowPositionX;
    }

    /**
     * Kotlin synthetic overload; the marker is ignored and the other values go to the private
     * constructor.
     */
    public AnchoredPositionProvider(PopupAlignment popupAlignment, long j, float f, float f2, Function1 function1, DefaultConstructorMarker defaultConstructorMarker) {
        this(popupAlignment, j, f, f2, function1);
    }

    @Override
    public long calculatePosition(Rect2 anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        long result = OffsetUtils.of(0, 0);
        PopupAlignment alignmentInstance = alignment;
        IntSize.Companion sizeCompanion = IntSize.Companion;
        long anchorAlign = alignmentInstance.align(sizeCompanion.getZero(),
                IntPacking.size(anchorBounds.getWidth(), anchorBounds.getHeight()), layoutDirection);
        long popupAlign = alignmentInstance.align(sizeCompanion.getZero(),
                IntPacking.size(IntSize.getWidth(popupContentSize), IntSize.getHeight(popupContentSize)), layoutDirection);
        long anchorOffset = OffsetUtils.of(anchorBounds.getLeft(), anchorBounds.getTop());
        anchorOffset = OffsetUtils.of(
                IntOffsetAccess.getX(result) + IntOffsetAccess.getX(anchorOffset),
                IntOffsetAccess.getY(result) + IntOffsetAccess.getY(anchorOffset)
        );
        long withAnchorAlign = OffsetUtils.of(
                IntOffsetAccess.getX(anchorOffset) + IntOffsetAccess.getX(anchorAlign),
                IntOffsetAccess.getY(anchorOffset) + IntOffsetAccess.getY(anchorAlign)
        );
        long popupOffset = OffsetUtils.of(IntOffsetAccess.getX(popupAlign), IntOffsetAccess.getY(popupAlign));
        // Subtracting the popup's alignment point makes it land on the anchor's: if align gave x
        // 50 for the anchor and 30 for the popup, an anchor at left 40 puts the popup at 60.
        long top = OffsetUtils.of(
                IntOffsetAccess.getX(withAnchorAlign) - IntOffsetAccess.getX(popupOffset),
                IntOffsetAccess.getY(withAnchorAlign) - IntOffsetAccess.getY(popupOffset)
        );
        // Right-to-left layouts negate the horizontal offset; the vertical offset is applied as
        // is.
        long offsetCopy = OffsetUtils.of(
                IntOffsetAccess.getX(offset) * (layoutDirection == LayoutDirection.Ltr ? 1 : -1),
                IntOffsetAccess.getY(offset)
        );
        top = OffsetUtils.of(
                IntOffsetAccess.getX(top) + IntOffsetAccess.getX(offsetCopy),
                IntOffsetAccess.getY(top) + IntOffsetAccess.getY(offsetCopy)
        );
        // Room left and right of the arrow after margins; window 1000, margin 16 and arrowX 300
        // give left 284 and right 684.
        float left = arrowX - margin;
        float right = IntSize.getWidth(windowSize) - arrowX - margin;
        int width = IntSize.getWidth(popupContentSize);
        int contentWidth = IntOffsetAccess.getX(IntPacking.toOffset(popupContentSize));
        float windowWidth = IntSize.getWidth(windowSize) - (margin * 2);
        float cw = contentWidth;
        // Fits on both sides: with content width 200 in that example, x becomes 300 - 200 = 100
        // and the arrow is reported at 200 - 16 = 184.
        if (cw <= left && cw <= right) {
            top = OffsetUtils.of((int) arrowX - contentWidth, IntOffsetAccess.getY(top));
            float arrow = cw - margin;
            onArrowPositionX.invoke(arrow);
        } else if (width >= windowWidth) {
            top = OffsetUtils.of(IntOffsetAccess.getX(IntPacking.toOffset(windowSize)) - contentWidth, IntOffsetAccess.getY(top));
            float arrow = (arrowX - IntOffsetAccess.getX(top)) - margin;
            onArrowPositionX.invoke(arrow);
        } else if (cw > right) {
            top = OffsetUtils.of((int) (IntSize.getWidth(windowSize) - margin - cw), IntOffsetAccess.getY(top));
            float arrow = (arrowX - IntOffsetAccess.getX(top)) - margin;
            onArrowPositionX.invoke(arrow);
        } else if (cw > left) {
            top = OffsetUtils.of(0, IntOffsetAccess.getY(top));
            float arrow = (arrowX) - margin;
            onArrowPositionX.invoke(arrow);
        } else {
            float arrow = arrowX;
            onArrowPositionX.invoke(arrow);
        }
        return top;
    }
}
