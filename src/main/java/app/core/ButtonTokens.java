/*
 * Holds fixed design values for a filled surface component: two color roles plus an alias of one,
 * a corner shape role, and float dimensions, seven of them taken from ElevationLevels levels and
 * the icon size from Dimensions.dp(24). Every field is a static final set once when the class
 * loads. The single INSTANCE exposes some of them through getters that just return those statics.
 */
package app.core;

import androidx.annotation.NonNull;

/**
 * Color, shape and size values of a filled surface component.
 */
public final class ButtonTokens {

    /**
     * Created before the fields below are set, which does no harm because the getters read the
     * statics when called, not when INSTANCE is built.
     */
    @NonNull
    public static final ButtonTokens INSTANCE = new ButtonTokens();
    public static final ColorRole SURFACE_VARIANT_COLOR = ColorRole.SurfaceVariant;
    /**
     * MIN_HEIGHT, MIN_WIDTH, HORIZONTAL_PADDING and BASE_SPACING all come from the same level 0
     * value, so changing that level moves all four together.
     */
    public static final float MIN_HEIGHT = ElevationLevels.INSTANCE.getLevel0();
    public static final ShapeRole CORNER_SHAPE = ShapeRole.CornerMedium;
    /**
     * Points to the same role as SURFACE_VARIANT_COLOR, so both getters return one value.
     */
    public static final ColorRole CONTAINER_COLOR = SURFACE_VARIANT_COLOR;
    public static final float MIN_WIDTH = ElevationLevels.INSTANCE.getLevel0();
    public static final float VERTICAL_PADDING = ElevationLevels.INSTANCE.getLevel3();
    public static final float HORIZONTAL_PADDING = ElevationLevels.INSTANCE.getLevel0();
    public static final float ICON_SPACING = ElevationLevels.INSTANCE.getLevel1();
    public static final ColorRole PRIMARY_COLOR = ColorRole.Primary;
    /**
     * The only dimension not taken from ElevationLevels; it is converted through Dimensions.dp.
     */
    public static final float ICON_SIZE = Dimensions.dp(24);
    public static final float BASE_SPACING = ElevationLevels.INSTANCE.getLevel0();

    private ButtonTokens() {
    }

    @NonNull
    public final ColorRole getSurfaceVariantColor() {
        return SURFACE_VARIANT_COLOR;
    }

    public final float getMinHeight() {
        return MIN_HEIGHT;
    }

    @NonNull
    public final ShapeRole getCornerShape() {
        return CORNER_SHAPE;
    }

    @NonNull
    public final ColorRole getContainerColor() {
        return CONTAINER_COLOR;
    }

    public final float getMinWidth() {
        return MIN_WIDTH;
    }

    public final float getVerticalPadding() {
        return VERTICAL_PADDING;
    }

    public final float getHorizontalPadding() {
        return HORIZONTAL_PADDING;
    }

    public final float getIconSpacing() {
        return ICON_SPACING;
    }

    public final float getBaseSpacing() {
        return BASE_SPACING;
    }

}
