/*
 * Implements the platform View.OnUnhandledKeyEventListener interface. Its constructor takes a
 * ViewCompat unhandled-key callback but has an empty body.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import androidx.core.view.ViewCompat;

public final class UnhandledKeyListener
implements View.OnUnhandledKeyEventListener {

    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat callback) {
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // Not implemented: always throws a NullPointerException.
        throw null;
    }
}
