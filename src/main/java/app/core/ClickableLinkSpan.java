/*
 * Android ClickableSpan whose onClick ignores the clicked View and runs the SpanClickAction given
 * at construction.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final SpanClickAction listener;

    public ClickableLinkSpan(SpanClickAction listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        this.listener.perform();
    }
}
