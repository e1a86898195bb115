/*
 * Wraps a LaunchDarkly client to answer two boolean flags, one for Segment and one for Hightouch,
 * and forwards changes of either flag to a single listener. initialize must run first. It stores
 * projectKey, which the lazily built flag keys read on first access, then creates the client and
 * registers callbacks on both keys. If client creation throws, the client stays null and the flags
 * fall back to fixed defaults: false for Segment and true for Hightouch.
 */
package app.core;

import android.app.Application;

import com.launchdarkly.sdk.ContextKinds;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagSettings implements FeatureFlagSource {
    public static final Companion Companion = new Companion(null);
    public LDClient client;
    /**
     * Computed once from projectKey on the first getValue; reading it before initialize sets
     * projectKey throws an uninitialized-property exception.
     */
    public final Lazy hightouchKey;
    public FeatureFlagSource.Listener listener;
    public final Lazy segmentKey;
    public String projectKey;

    public FeatureFlagSettings() {
        FeatureFlagSettings settings = this;
        this.segmentKey = LazyKt.lazy(() -> buildSegmentKey(settings));
        this.hightouchKey = LazyKt.lazy(() -> buildHightouchKey(settings));
    }

    public static final String buildHightouchKey(FeatureFlagSettings this$0) {
        String projectKey = this$0.projectKey;
        if (projectKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectKey");
            projectKey = null;
        }
        // Example: projectKey shop gives hightouch-enabled-shop-app.
        return "hightouch-enabled-" + projectKey + "-app";
    }

    /**
     * Ignores which key changed, so both flags trigger the same onChanged call. Nothing happens if
     * no listener has been set.
     */
    public static final void onHightouchFlagChanged$lambda$3(FeatureFlagSettings this$0, String key) {
        FeatureFlagSource.Listener listener = this$0.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public static final void onSegmentFlagChanged$lambda$1(FeatureFlagSettings this$0, String key) {
        FeatureFlagSource.Listener listener = this$0.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public static final String buildSegmentKey(FeatureFlagSettings this$0) {
        String projectKey = this$0.projectKey;
        if (projectKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectKey");
            projectKey = null;
        }
        return "segment-enabled-" + projectKey + "-app";
    }

    @Override
    public boolean isSegmentEnabled() {
        LDClient client = this.client;
        if (client != null) {
            // Asks the client for the flag with false as the fallback value.
            return client.boolVariation(getSegmentKey(), false);
        }
        return false;
    }

    @Override
    public Object initialize(Application application, String sdkKey, String projectKey, Continuation<? super Unit> continuation) {
        this.projectKey = projectKey;
        LDConfig build = new LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).c(sdkKey).a();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        LDContext context = LDContext.b(ContextKinds.DEFAULT, "example-user-key").a(true).b();
        try {
            this.client = LDClient.init(application, build, context, 5);
        } catch (Throwable ex) {
            // Any Throwable from init is logged and leaves client null, so the flag getters return
            // their defaults and no callbacks are registered.
            Object[] args = new Object[1];
            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
            args[0] = "ex " + ex;
            errorLogger.log("LaunchDarklySettingsImpl", args);
            this.client = null;
        }
        LDClient client = this.client;
        if (client != null) {
            registerFlagListeners(client);
        }
        // Returns Unit directly, so the whole setup runs on the calling thread without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public void setListener(FeatureFlagSource.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public boolean isHightouchEnabled() {
        LDClient client = this.client;
        if (client != null) {
            // The fallback here is true, so Hightouch counts as enabled whenever the flag cannot
            // be read.
            return client.boolVariation(getHightouchKey(), true);
        }
        return true;
    }

    public final String getHightouchKey() {
        return (String) this.hightouchKey.getValue();
    }

    public final String getSegmentKey() {
        return (String) this.segmentKey.getValue();
    }

    /**
     * Hands w0 one lambda per flag key. Each lambda reads the listener field when it runs, so
     * setListener may be called before or after initialize.
     */
    public final void registerFlagListeners(LDClient client) {
        final FeatureFlagSettings featureFlagSettings = this;
        String segmentKey = getSegmentKey();
        client.w0(segmentKey, key -> onSegmentFlagChanged$lambda$1(featureFlagSettings, key));
        String hightouchKey = getHightouchKey();
        client.w0(hightouchKey, key -> onHightouchFlagChanged$lambda$3(featureFlagSettings, key));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }
}
