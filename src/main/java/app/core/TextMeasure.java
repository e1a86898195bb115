/*
 * Computes the bounds of a text range. For spanned text that has metric-affecting spans, it
 * measures each run between span transitions with a paint updated by that run's spans, then joins
 * the run bounds. Any other text gets a single plain measurement.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import androidx.compose.ui.text.android.SpannedExtensions_androidKt;

public abstract class TextMeasure {
    // Measures span run by span run so that metric-affecting spans change the bounds.
    public static final Rect measure(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            if (SpannedExtensions_androidKt.hasSpan(spanned, MetricAffectingSpan.class, start, end)) {
                Rect bounds = new Rect();
                Rect tmpRect = new Rect();
                TextPaint textPaint = new TextPaint();
                int spanStart = start;
                while (spanStart < end) {
                    int spanEnd = spanned.nextSpanTransition(spanStart, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(spanStart, spanEnd, MetricAffectingSpan.class);
                    // The paint is reset from the base paint for every run so one run's span
                    // changes do not leak into the next.
                    textPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Zero-length spans are skipped, so they never alter the measuring paint.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(textPaint);
                        }
                    }
                    getTextBounds(textPaint, text, spanStart, spanEnd, tmpRect);
                    // Runs are treated as laid side by side: widths 10 and 15 give right = 25, and
                    // top and bottom take the extremes.
                    union(bounds, tmpRect);
                    spanStart = spanEnd;
                }
                return bounds;
            }
        }
        return measurePlain(paint, text, start, end);
    }

    public static final Rect measurePlain(Paint paint, CharSequence text, int start, int end) {
        Rect tmpRect = new Rect();
        getTextBounds(paint, text, start, end, tmpRect);
        return tmpRect;
    }

    /**
     * Starting from an empty Rect, top never exceeds 0 and bottom never drops below 0, because
     * each is compared with the starting zero.
     */
    public static final void union(Rect rect, Rect other) {
        rect.right += other.width();
        rect.top = Math.min(rect.top, other.top);
        rect.bottom = Math.max(rect.bottom, other.bottom);
    }

    public static final void getTextBounds(Paint paint, CharSequence text, int start, int end, Rect tmpRect) {
        // The CharSequence overload needs API 29; older releases measure the plain string, and any
        // span effects are already applied to the paint.
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, tmpRect);
        } else {
            paint.getTextBounds(text.toString(), start, end, tmpRect);
        }
    }
}
