/*
 * Holds two key-event callbacks and answers ij7's two key hooks with them: L passes the kj7 event
 * to onPreviewKeyEvent, and a0 passes it to onKeyEvent. Either hook returns false when its
 * callback is null, and otherwise returns the callback's Boolean result.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import app.core.ij7;
import app.core.kj7;

public final class KeyInputNode extends androidx.compose.ui.e.c implements ij7 {
    public Function1 onKeyEvent;
    public Function1 onPreviewKeyEvent;

    public KeyInputNode(Function1<? super kj7, Boolean> onKeyEvent, Function1<? super kj7, Boolean> onPreviewKeyEvent) {
        this.onKeyEvent = onKeyEvent;
        this.onPreviewKeyEvent = onPreviewKeyEvent;
    }

    @Override
    public boolean L(kj7 event) {
        Function1 handler = this.onPreviewKeyEvent;
        return handler != null && ((Boolean) handler.invoke(event)).booleanValue();
    }

    @Override
    public boolean a0(kj7 event) {
        Function1 handler = this.onKeyEvent;
        return handler != null && ((Boolean) handler.invoke(event)).booleanValue();
    }

    /**
     * Takes effect on the next a0 call, since a0 reads the field each time it runs.
     */
    public final void setOnKeyEvent(Function1 onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    public final void setOnPreviewKeyEvent(Function1 onPreviewKeyEvent) {
        this.onPreviewKeyEvent = onPreviewKeyEvent;
    }
}
