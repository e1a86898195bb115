/*
 * Provides a composition local that selects a fling spec, and a scroll spec whose fling adjusts an
 * offset and whose animation uses the tween in spec.
 */
package app.core;

public abstract class FlingDefaults {

    public static final LocalProvider flingSpecProvider = CompositionLocals.localOf(LeanbackFlingSpecFactory.INSTANCE);
    public static final ScrollSpec flingDecay = new ScrollSpec() {

        public float childFactor;
        public final float friction = 0.3f;
        public final AnimationSpec spec = TweenSpecs.tween(125, 0, new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f), 2, null);

        @Override
        public float fling(float f, float f2, float f3) {
            float abs = Math.abs((f + f2) - f);
            boolean z = abs <= f3;
            float f4 = (f3 * friction) - (childFactor * abs);
            // With childFactor at its default of 0: f=100, f2=50, f3=200 gives abs=50 and f4=60;
            // 140 < 50 fails, so the result is 100-60=40. With f=0 and f2=180, 140 < 180 holds, so
            // the result is 0-(200-180)=-20.
            return f - (z && f3 - f4 < abs ? f3 - abs : f4);
        }

        @Override
        public AnimationSpec getSpec() {
            return spec;
        }
    };

    public static final LocalProvider getFlingSpecProvider() {
        return flingSpecProvider;
    }

    public static final ScrollSpec getFlingDecay() {
        return flingDecay;
    }

}
