/*
 * Contract for a target that reports whether it is active and accepts a background drawable and
 * four-side padding.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface PaddedDrawableHost {
    boolean isActive();
    void setBackground(Drawable drawable);
    void setPadding(int left, int top, int right, int bottom);
}
