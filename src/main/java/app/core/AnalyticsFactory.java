/*
 * Builds an SdkClient from the given context with the builder's defaults.
 */
package app.core;

import android.content.Context;

public abstract class AnalyticsFactory {
    public static final SdkClient createClient(Context context) {
        return new SdkClient.Builder(context).build();
    }
}
