/*
 * Holds a mutable, axis-aligned rectangle as left, top, right and bottom floats. The rectangle can
 * be reset, clipped to another rectangle and tested for emptiness, all in place.
 */
package app.core;
import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class MutableRect {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getTop() {
        return this.top;
    }

    /**
     * Shrinks this rectangle to its overlap with the given one: (0,0,10,10) intersected with
     * (5,5,20,20) becomes (5,5,10,10). When there is no overlap, as with (20,0,30,10), left
     * becomes 20 and right 10, which isEmpty then reports.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * A rectangle of zero width or height counts as empty, as does one whose edges are swapped.
     */
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setTop(float top) {
        this.top = top;
    }

    @Override
    public String toString() {
        // Each edge is printed with one decimal place.
        return "MutableRect(" + GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1) + ')';
    }
}
