/*
 * Supplies the platform scroll friction and a decay spec that the composition remembers and
 * rebuilds when the density changes.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class SplineDecayDefaults {

    /**
     * Read once from ViewConfiguration when the class initializes.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final DecaySpec rememberSplineDecay(ComposerScope composer, int i) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(904445851, i, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        }

        Density2 density = (Density2) composer.consume(CompositionLocalKeys.getLocalDensity());
        boolean invalid$iv = composer.changed(density.getDensity());
        Object defaultDecay$iv = composer.rememberedValue();
        // Rebuilds when the density differs from the remembered one or when nothing has been
        // stored yet. Otherwise the stored spec is reused, so recomposing at the same density
        // returns the same object.
        if (invalid$iv || defaultDecay$iv == ComposerScope.Companion.getEmpty()) {
            defaultDecay$iv = FlowAdapter.wrap(new SplineDecayDelegate(density));
            composer.updateRememberedValue(defaultDecay$iv);
        }

        DecaySpec decayAnimation = (DecaySpec) defaultDecay$iv;

        // Closes the trace section opened above only while tracing is on, so start and end stay
        // paired.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }

        return decayAnimation;
    }

}
