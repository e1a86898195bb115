/*
 * Creates a new PrecomputedText.Params builder seeded from the given TextPaint.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextHelper {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
