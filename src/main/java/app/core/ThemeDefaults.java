package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Default color values and the provider that exposes them.
 */
public abstract class ThemeDefaults {

    /**
     * Provider whose default value is supplied by {@link DefaultTextStyleSupplier},
     * which returns {@link #getDefaultTextStyle()}.
     */
    @Nullable
    public static final LocalValue DEFAULT_SHAPE = LocalValues.localOf(null, DefaultTextStyleSupplier.INSTANCE, 1, null);


    /**
     * Default color used in themes/components.
     * Defined as Colors.fromArgb(4282550004L) - a specific Long constant.
     */
    public static final long DEFAULT_COLOR = Colors.fromArgb(4282550004L);

    /**
     * Default colors: the default color and a copy of it derived with the factor 0.4.
     */
    @NonNull
    public static final ColorPair DEFAULT_TEXT_STYLE = new ColorPair(DEFAULT_COLOR, ColorOps.copy(DEFAULT_COLOR, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), null);

    /**
     * Returns the default color pair.
     *
     * This value is initialized with:
     * - The default color
     * - A second color derived using `ColorOps.copy(defaultColor, 0.4f, ...)`
     *
     * @return the default [ColorPair] instance
     */
    @NonNull
    public static ColorPair getDefaultTextStyle() {
        return DEFAULT_TEXT_STYLE;
    }


    /**
     * Returns the default provider.
     *
     * The value is initialized via:
     * `LocalValues.localOf(null, DefaultTextStyleSupplier.INSTANCE, 1, null)`
     *
     * @return the [LocalValue] instance
     */
    @Nullable
    public static LocalValue getDefaultShape() {
        return DEFAULT_SHAPE;
    }

}
