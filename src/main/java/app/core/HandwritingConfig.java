/*
 * Singleton that reads the handwriting gesture line margin and the handwriting slop from a given
 * ViewConfiguration, returning the platform's scaled values as floats.
 */
package app.core;

import android.view.ViewConfiguration;

public final class HandwritingConfig {
    public static final HandwritingConfig INSTANCE = new HandwritingConfig();

    private HandwritingConfig() {}

    public final float getHandwritingGestureLineMargin(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingGestureLineMargin();
    }

    public final float getHandwritingSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingSlop();
    }
}
