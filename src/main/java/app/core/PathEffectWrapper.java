/*
 * Adapts a platform android.graphics.PathEffect to the Compose PathEffect interface by holding it
 * for callers that need the platform object.
 */
package app.core;

import android.graphics.PathEffect;

public final class PathEffectWrapper implements androidx.compose.ui.graphics.PathEffect {
    public final PathEffect pathEffect;

    public PathEffectWrapper(PathEffect pathEffect) {
        this.pathEffect = pathEffect;
    }

    public final PathEffect getPathEffect() {
        return this.pathEffect;
    }
}
