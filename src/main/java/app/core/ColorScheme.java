/*
 * Holds the background, text-on-background and primary colours as packed longs.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The app's colours for one night mode (AppColors), as ColorFactory packs them. */
public final class ColorScheme {
    public final long background;
    public final long onBackground;
    public final long primary;

    /** No screen in the build reads the fourth and fifth colours. */
    public ColorScheme(long background, long onBackground, long primary, long color4, long color5, DefaultConstructorMarker marker) {
        this.background = background;
        this.onBackground = onBackground;
        this.primary = primary;
    }
}
