/*
 * Moves the text baseline by scale times the font ascent, for both drawing and measuring, so that
 * layout and rendering agree.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    public final float scale;

    public BaselineShiftSpan(float scale) {
        this.scale = scale;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Ascent is negative, so an ascent of -21 with scale 0.5 adds ceil(-10.5) = -10.
        tp.baselineShift += (int) Math.ceil((tp.ascent() * this.scale));
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) Math.ceil((textPaint.ascent() * this.scale));
    }
}
