/*
 * Abstract Interpolator that also reports a current float value through getCurrentValue.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class AnimatedValueInterpolator implements Interpolator {
    public abstract float getCurrentValue();
}
