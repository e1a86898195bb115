/*
 * Excludes the whole view area, from (0, 0) to width by height, from system gestures by passing a
 * one-rectangle list to the view.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

/**
 * Specialized version for API >= 29
 */
public final class GestureExclusionApi29 extends GestureExclusion {

    @Override
    public void applyExclusion(View view, int width, int height) {
        final List<Rect> rects = CollectionsKt2.listOf(new Rect[]{new Rect(0, 0, width, height)});
        view.setSystemGestureExclusionRects(rects);
    }
}
