/*
 * Static entry points that build an fs8 as a new qba from an Android context; create passes the
 * preset config gs8.b.
 */
package app.core;

import android.content.Context;

import app.core.fs8;
import app.core.gs8;
import app.core.qba;

public class AnalyticsClientFactory {
    private AnalyticsClientFactory() {
    }

    public static fs8 create(Context context) {
        return createWithConfig(context, gs8.b);
    }

    public static fs8 createWithConfig(Context context, gs8 httpApiConfig) {
        return new qba(context, httpApiConfig);
    }
}
