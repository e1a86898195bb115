/*
 * Builds a Segment Analytics client from the given token with a custom API host, lifecycle event
 * tracking and default settings naming a Firebase integration. The client is installed as the
 * process-wide singleton first, because the following Analytics.with(context) calls read that
 * singleton back.
 */
package app.core;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;

import kotlin.jvm.internal.Intrinsics;

public final class HightouchClientFactory {

    public static final HightouchClientFactory INSTANCE = new HightouchClientFactory();

    private HightouchClientFactory() {
    }

    public final Analytics createClient(Context context, String highTouchToken) {
        Analytics instance = new Analytics.Builder(context, highTouchToken)
                .defaultApiHost("us-east-1.hightouch-events.com/v1")

                .trackApplicationLifecycleEvents()
                .defaultProjectSettings(new ValueMap()
                        .putValue("integrations", new ValueMap()
                                .putValue("Firebase", new ValueMap())))

                .build();
        Analytics.setSingletonInstance(instance);
        // The anonymous ID stored in the client's traits is read and then passed to alias.
        String storedId = Analytics.with(
                context
        ).getAnalyticsContext().traits().anonymousId();
        Analytics.with(
                context
        ).alias(storedId);
        Intrinsics.checkNotNull(instance);
        return instance;
    }
}
