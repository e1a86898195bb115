/*
 * Deferred action that launches the stored intent through startActivityForResult with the stored
 * request code when a() runs, and does nothing if the intent is null.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import app.core.vaa;

public final class StartActivityForResultAction extends vaa {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityForResultAction(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void a() {
        Intent intent = this.intent;
        // A null intent makes a() a no-op, so the action can be built before an intent exists.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
