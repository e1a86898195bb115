/*
 * Holds shared color tokens: two are created independently and a third is derived from the
 * secondary one. The primary token serves as the default.
 */
package app.core;

public final class ColorTokens {

    public static final ColorTokens INSTANCE = new ColorTokens();

    public static final ColorRef.Token primaryColor = ColorRef.Companion.create();
    public static final ColorRef.Token secondaryColor = ColorRef.Companion.create();
    /**
     * Declared after secondaryColor because static initializers run top to bottom, so derive
     * receives a token that already exists.
     */
    public static final ColorRef.Token tertiaryColor = ColorRef.Companion.derive(secondaryColor);

    private ColorTokens() {
    }

    public final ColorRef.Token getDefaultColor() {
        return primaryColor;
    }

}
