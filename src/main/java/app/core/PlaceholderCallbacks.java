/*
 * Image-load callbacks that take a drawable. Each one defaults to doing nothing, so implementers
 * override only the ones they need.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface PlaceholderCallbacks {
    default void onLoadCleared(Drawable drawable) {
    }

    default void onLoadFailed(Drawable drawable) {
    }

    default void onLoadStarted(Drawable drawable) {
    }
}
