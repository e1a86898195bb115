package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener
implements View.OnUnhandledKeyEventListener {

    public UnhandledKeyListener(ViewSupport.UnhandledKeyEventCallback callback) {
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // Not implemented: always throws a NullPointerException.
        throw null;
    }
}
