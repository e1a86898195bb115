/*
 * Builds a Segment Analytics client for the given segment token, installs it as the library-wide
 * singleton, aliases the current anonymous id, and returns the built client.
 */
package app.core;

import android.content.Context;

import com.segment.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    private AnalyticsInitializer() {
    }

    public final Analytics createAnalytics(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "segmentToken");
        Analytics analyticsBuild = new Analytics.Builder(context, str).build();
        // The singleton is set before the Analytics.with(context) calls below, so that those calls
        // reach the client built here.
        Analytics.setSingletonInstance(analyticsBuild);
        String strAnonymousId = Analytics.with(context).getAnalyticsContext().traits().anonymousId();
        Analytics.with(context).alias(strAnonymousId);
        Intrinsics.checkNotNull(analyticsBuild);
        return analyticsBuild;
    }
}
