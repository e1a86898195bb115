/*
 * Base class for analytics back ends. Every method does nothing, so a subclass overrides only the
 * calls it handles and the rest are ignored.
 */
package app.core;

import com.miririx.common.models.User;

import java.util.Map;

public abstract class AnalyticsTracker {

    /**
     * The map is raw, so parameter maps from Kotlin callers arrive here without type checks.
     */
    public void trackEvent(AnalyticEvent analyticEvent, Map map, NavigationTarget navigationTarget, AppInfoProvider appInfoProvider) {
    }

    public void trackScreen(NavigationTarget navigationTarget, AppInfoProvider appInfoProvider) {
    }

    public void identify(User user) {
    }

    public void updateUser(User user) {
    }

    public void alias(User user) {
    }

    public void reset() {
    }

    public void flush() {
    }
}
