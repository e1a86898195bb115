/*
 * Fixed sizes, paddings and text settings, built once as static constants. Getters expose them,
 * and a factory builds a TextStyleValue from them.
 */
package app.core;

public final class ListDefaults {

    public static final ListDefaults INSTANCE = new ListDefaults();

    public static final float smallWidth = DpUnits.of((float) 112);
    public static final float largeWidth = DpUnits.of((float) 280);

    public static final float iconSize = DpUnits.of((float) 48);
    public static final float dividerHeight = DpUnits.of((float) 3);

    public static final float strokeWidth = DpUnits.of(4);

    public static final PopupAlignment.Horizontal shapeDefault = PopupAlignment.AlignmentCompanion.defaultHorizontal();

    public static final int fontWeightDefault = TextDirectionHolder.Companion.defaultValue();
    /**
     * The three paddings do not grow in name order: small is built from 12, medium from 8 and
     * large from 24.
     */
    public static final float smallPadding = DpUnits.of(12);
    public static final float mediumPadding = DpUnits.of(8);
    public static final float largePadding = DpUnits.of(24);

    /**
     * longDuration, shortDuration and pressScale are TextUnits values built from 14, 20 and 0.1.
     * The getters do not expose them; they are used only inside createTextStyle.
     */
    public static final long longDuration = TextUnits.fromInt(14);
    public static final FontWeightStyle animationEasing = FontWeightStyle.Companion.defaultWeight();
    public static final long shortDuration = TextUnits.fromInt(20);

    public static final long pressScale = TextUnits.fromFloat(0.1f);

    private ListDefaults() {
    }

    public final float getLargeWidth() {
        return largeWidth;
    }

    public final float getSmallWidth() {
        return smallWidth;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getSmallPadding() {
        return smallPadding;
    }

    public final float getLargePadding() {
        return largePadding;
    }

    public final PopupAlignment.Horizontal getShape() {
        return shapeDefault;
    }

    public final float getIconSize() {
        return iconSize;
    }

    public final float getDividerHeight() {
        return dividerHeight;
    }

    public final float getMediumPadding() {
        return mediumPadding;
    }

    /**
     * Only j changes from call to call. Every other argument is one of the constants above or a
     * fixed null, 0 or literal, so two calls with the same j receive identical arguments.
     */
    public final TextStyleValue createTextStyle(long j) {
        return new TextStyleValue(j, longDuration, animationEasing, null, null, null, null, pressScale, null, null, null, 0L, null, null, null, fontWeightDefault, 0, shortDuration, null, null, null, 0, 0, null,
                16613240, null);
    }

}
