// Stand-in for LaunchDarkly's Android client (see com.launchdarkly.sdk.LDContext): flags live in
// memory, are empty at start, so every variation is the caller's default; set only by a test's own call.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LDClient {
    private static final Map<String, Boolean> FLAGS = new HashMap<>();
    private static final Map<String, List<FeatureFlagChangeListener>> LISTENERS = new HashMap<>();

    public interface FeatureFlagChangeListener {
        void onFeatureFlagChange(String flagKey);
    }

    private LDClient() {
    }

    /**
     * Ignores every argument and waits for nothing; the real init connects to the flag service and
     * may block up to startWaitSeconds.
     */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        return new LDClient();
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        synchronized (FLAGS) {
            Boolean value = FLAGS.get(key);
            return value != null ? value : defaultValue;
        }
    }

    /** Registers a listener for changes of one flag. */
    public void w0(String key, FeatureFlagChangeListener listener) {
        synchronized (FLAGS) {
            LISTENERS.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        }
    }

    /** Sets a flag, as the flag service would push it, and tells its listeners. */
    public static void setFlag(String key, boolean value) {
        List<FeatureFlagChangeListener> listeners;
        synchronized (FLAGS) {
            FLAGS.put(key, value);
            listeners = new ArrayList<>(LISTENERS.getOrDefault(key, new ArrayList<>()));
        }
        for (FeatureFlagChangeListener listener : listeners) {
            listener.onFeatureFlagChange(key);
        }
    }
}
