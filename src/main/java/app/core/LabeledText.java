/*
 * Pairs a text value with a display label; toString returns the label, while getText returns the
 * text.
 */
package app.core;

public final class LabeledText extends TextElement {
    public final String text;

    public final String label;

    public LabeledText(String text, String label) {
        super(null);
        this.text = text;
        this.label = label;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
