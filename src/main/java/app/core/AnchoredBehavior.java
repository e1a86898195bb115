/*
 * Lays out and measures a CoordinatorLayout child against an anchor view that subclasses pick from
 * the parent's dependency list. Both onMeasureChild and onLayoutChild call findAnchorView first.
 * With no anchor, layout defers to OffsetBehavior and measuring returns false. With an anchor, the
 * child is sized from the parent's available height and placed in a region that starts at the
 * anchor's bottom, then shifted up by calculateOffset.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public abstract class AnchoredBehavior extends OffsetBehavior {
    public final Rect allowedRect = new Rect();
    public final Rect resultRect = new Rect();
    public int verticalOffset = 0;
    /**
     * Upper bound in pixels for the upward shift; 0 turns the shift off.
     */
    public int offsetRange;

    public AnchoredBehavior() {
    }

    public AnchoredBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Receives parent.r(child); a null return makes onLayoutChild use the superclass layout and
     * onMeasureChild return false.
     */
    public abstract View findAnchorView(List dependencies);

    @Override
    public void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View anchorView = this.findAnchorView(parent.r(child));
        if (anchorView != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect r2 = this.allowedRect;
            // The region starts just under the anchor but keeps the parent's full inner height, so
            // it runs past the parent's bottom by the anchor's bottom. Example: parent 1000 tall,
            // no padding or margins, anchor bottom 200 gives top 200 and bottom 1200.
            r2.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    anchorView.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + anchorView.getBottom() - parent.getPaddingBottom() - lp.bottomMargin
            );
            WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
            // Insets are subtracted only when ViewUtilsCompat.x holds for the parent but not for
            // the child: j() narrows the left edge and k() the right.
            if (lastWindowInsets != null && ViewUtilsCompat.x(parent) && !ViewUtilsCompat.x(child)) {
                r2.left += lastWindowInsets.j();
                r2.right -= lastWindowInsets.k();
            }

            Rect out = this.resultRect;
            int resolvedGravity = resolveGravity(lp.c);
            int absoluteGravity = resolvedGravity;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            GravityCompat.apply(absoluteGravity, childWidth, childHeight, r2, out, layoutDirection);
            int offset = this.calculateOffset(anchorView);
            child.layout(out.left, out.top - offset, out.right, out.bottom - offset);
            // Measured from the unshifted top, so out.top 210 with anchor bottom 200 stores 10
            // whatever offset was applied; no anchor resets it to 0.
            this.verticalOffset = out.top - anchorView.getBottom();
        } else {
            super.onLayoutChild(parent, child, layoutDirection);
            this.verticalOffset = 0;
        }
    }

    /**
     * Scales offsetRange by getOffsetFactor and clamps to 0..offsetRange: range 50 with factor 0.4
     * gives 20, factor 1.5 gives 75 clamped to 50. A range of 0 returns 0 without calling
     * getOffsetFactor.
     */
    public final int calculateOffset(View dependency) {
        if (this.offsetRange != 0) {
            int range = this.offsetRange;
            return MathUtils.clamp((int) ((float) range * this.getOffsetFactor(dependency)), 0, range);
        } else {
            return 0;
        }
    }

    public static int resolveGravity(int gravity) {
        return gravity == 0 ? 8388659 : gravity;
    }

    public float getOffsetFactor(View dependency) {
        return 1.0F;
    }

    public final void setOffsetRange(int offsetRange) {
        this.offsetRange = offsetRange;
    }

    public final int getVerticalOffset() {
        return this.verticalOffset;
    }

    public final int getOffsetRange() {
        return this.offsetRange;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only layout heights of -1 and -2 are handled here; any other height returns false so
        // CoordinatorLayout measures the child itself.
        if (childLpHeight == -1 || childLpHeight == -2) {
            View anchorView = this.findAnchorView(parent.r(child));
            if (anchorView != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A positive spec size may grow by the insets' l() and i() when ViewUtilsCompat.x
                // holds for the anchor; a size of 0 falls back to the parent's current height.
                if (availableHeight > 0) {
                    if (ViewUtilsCompat.x(anchorView)) {
                        WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            availableHeight += lastWindowInsets.l() + lastWindowInsets.i();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }

                // Despite its name this holds a pixel size: available height plus getOverlapHeight
                // minus the anchor's space. With defaults 800 + 100 - 100 stays 800; with
                // isOverlapTop true it is 900 and the child is translated up 100.
                int childHeightSpec = availableHeight + this.getOverlapHeight(anchorView);
                int anchorHeight = anchorView.getMeasuredHeight();
                int spaceTaken;
                if (this.isOverlapTop()) {
                    child.setTranslationY(-(float) anchorHeight);
                    spaceTaken = 0;
                } else {
                    child.setTranslationY(0.0F);
                    spaceTaken = anchorHeight;
                }

                childHeightSpec -= spaceTaken;
                int heightMeasureSpec = childHeightSpec;
                int childWidthSpec = parentWidthMeasureSpec;
                int usedWidth = widthUsed;
                int heightMode = childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE;
                int usedHeight = heightUsed;
                parent.J(child, childWidthSpec, usedWidth, View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, heightMode), usedHeight);
                // Returning true tells CoordinatorLayout this behavior handled the child's
                // measuring.
                return true;
            }
        }

        return false;
    }

    public int getOverlapHeight(View anchor) {
        return anchor.getMeasuredHeight();
    }

    public boolean isOverlapTop() {
        return false;
    }
}
