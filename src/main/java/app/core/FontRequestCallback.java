/*
 * Callback receiving either a failure reason code or a retrieved Typeface.
 */
package app.core;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean isFromProvider);
}
