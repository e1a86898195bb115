package app.core;

import android.content.Context;

public final class HightouchClientFactory {

    public static final HightouchClientFactory INSTANCE = new HightouchClientFactory();

    private HightouchClientFactory() {
    }

    /**
     * Builds a client for the given token, with an empty "Firebase" map under "integrations". The
     * non-null check runs only after the setup calls.
     */
    public final AnalyticsClient createClient(Context context, String highTouchToken) {
        AnalyticsClient instance = new AnalyticsClient.Builder(context, highTouchToken)
                .b("us-east-1.hightouch-events.com/v1")

                .e()
                .c(new PropertyMap()
                        .o("integrations", new PropertyMap()
                                .o("Firebase", new PropertyMap())))

                .f(ClientSettings.d.j())
                .a();
        AnalyticsClient.C(instance);
        String storedId = AnalyticsClient.I(
                context
        ).i().G().q();
        AnalyticsClient.I(
                context
        ).b(storedId);
        Intrinsics.checkNotNull(instance);
        return instance;
    }
}
