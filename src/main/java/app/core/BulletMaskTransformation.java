/*
 * Builds masked display text of the same length as the input, so cursor offsets need no remapping.
 */
package app.core;

/**
 * A {@link TextTransformation} which masks every character of the text with {@link #maskChar}.
 */
public final class BulletMaskTransformation implements TextTransformation {

    public final char maskChar;

    @Override
    public TransformedTextValue filter(StyledText text) {
        // One mask character per input character: an input of length 5 gives 5 masks, so the
        // identity offset mapping stays valid.
        String maskedText = StringUtils2.repeat(String.valueOf(maskChar),
                text.getText().length()
        );
        return new TransformedTextValue(new StyledText(maskedText, null, null, 6, null), TextOffsetMapping.Companion.getIdentity());
    }

    @Override
    public boolean equals(Object other) {
        // Two transformations are equal when their mask characters match.
        return this == other ? true :
                !(other instanceof BulletMaskTransformation) ? false :
                        this.maskChar == ((BulletMaskTransformation) other).maskChar;
    }

    @Override
    public int hashCode() {
        return Character.hashCode(this.maskChar);
    }

    public BulletMaskTransformation(char maskChar) {
        this.maskChar = maskChar;
    }

    public BulletMaskTransformation(char maskChar, int defaults, DefaultConstructorMarker marker) {
        // Bit 1 of defaults selects the bullet and ignores the passed character; the no-argument
        // constructor relies on this.
        this((defaults & 1) != 0 ? '•' : maskChar);
    }

    public BulletMaskTransformation() {
        this('\0', 1, (DefaultConstructorMarker) null);
    }
}
