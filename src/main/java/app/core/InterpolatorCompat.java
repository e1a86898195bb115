/*
 * Static factory for Interpolators that always builds a PathInterpolator, either from a Path or
 * from two cubic control points. The public methods forward to the nested InterpolatorApi21
 * holder.
 */
package app.core;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorCompat {
    private InterpolatorCompat() {
    }

    public static Interpolator createPath(Path path) {
        return InterpolatorApi21.createPath(path);
    }

    /**
     * f and f2 are the first control point and f3 and f4 the second; PathInterpolator runs the
     * curve from (0,0) to (1,1).
     */
    public static Interpolator createCubic(float f, float f2, float f3, float f4) {
        return InterpolatorApi21.createCubic(f, f2, f3, f4);
    }

    public static class InterpolatorApi21 {
        private InterpolatorApi21() {
        }

        public static Interpolator createCubic(float f, float f2, float f3, float f4) {
            return new PathInterpolator(f, f2, f3, f4);
        }

        /**
         * Only the nested class offers this one-control-point form.
         */
        public static Interpolator createQuad(float f, float f2) {
            return new PathInterpolator(f, f2);
        }

        public static Interpolator createPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
