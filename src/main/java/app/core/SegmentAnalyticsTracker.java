/*
 * Sends app analytics to a Segment client. trackEvent and trackScreen copy their input, nest page
 * details under the page key, and nest a user map under the user key when a user is stored. They
 * then replace top-level nulls with empty strings and send the result as Properties, logging any
 * exception instead of throwing it. identify and updateUser store the user and send identify
 * calls, and reset clears both the stored user and Segment state. The page language is read from
 * the locale provider once and reused afterwards.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.miririx.common.enums.EnvironmentEnum;
import com.miririx.common.models.User;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentAnalyticsTracker extends AnalyticsTracker {

    public static final Companion Companion = new Companion(null);
    public static final String LOG_TAG = SegmentAnalyticsTracker.class.getSimpleName();
    public final LocaleProvider localeProvider;
    public Analytics analytics;
    /**
     * Set by updateUser, and so by identify, and cleared by reset; while non-null, each event and
     * screen carries a nested user map.
     */
    public User user;
    /**
     * Kotlin Lazy computed at the first getPageLanguage call and then cached, so later locale
     * changes do not show up in events or traits.
     */
    public final Lazy pageLanguage;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SegmentAnalyticsTracker(Context context, String segmentToken, LocaleProvider localeProvider) {
        // Java requires this(...) to run first, so createAnalytics receives context and token
        // before the three null checks below.
        this(SegmentAnalyticsFactory.INSTANCE.createAnalytics(context, segmentToken), localeProvider);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(segmentToken, "segmentToken");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
    }

    public SegmentAnalyticsTracker(Analytics analytics, LocaleProvider localeProvider) {
        Intrinsics.checkNotNullParameter(analytics, "segment");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.analytics = analytics;
        this.localeProvider = localeProvider;
        this.pageLanguage = LazyKt.lazy(() -> resolvePageLanguage(this));
    }

    /**
     * Works on a copy, a new LinkedHashMap when properties is null. A stored user replaces any
     * caller value under the user key, with contributor or consumer status taken from UserRole.
     * Only top-level nulls are replaced later, so a null language inside this nested map stays
     * null.
     */
    private final Map addUserProperties(Map properties) {
        Map pageProperties = properties != null ? MapsKt.toMutableMap(properties) : new LinkedHashMap<>();
        if (this.user != null) {
            User user = this.user;
            pageProperties.put(AnalyticsParam.EVENT_PARAM_USER.getValue(), MapsKt.mapOf(
                    TuplesKt.to(AnalyticsParam.EVENT_PARAM_ACCOUNT_LANGUAGE.getValue(), user != null ? user.language : null),
                    TuplesKt.to(AnalyticsParam.EVENT_PARAM_IS_ACTIVE.getValue(), Boolean.TRUE),
                    TuplesKt.to(AnalyticsParam.EVENT_PARAM_ID.getValue(), user != null ? Long.valueOf(user.accountId) : null),
                    TuplesKt.to(AnalyticsParam.EVENT_PARAM_STATUS.getValue(), UserRole.isContributor() ? "contributor" : "consumer")
            ));
        }
        return pageProperties;
    }

    /**
     * Copies properties, a new HashMap on null, and overwrites its page key with a fresh map.
     * Media type falls back to the mixed value, and the optional fields are added only when
     * non-null. For example, with both arguments null the page map holds just the mixed media type
     * and the page language.
     */
    private final Map buildPageProperties(Map properties, NavigationTarget screenAnalyticsContext, AppInfoProvider appInfo) {
        Map pageProperties = properties != null ? MapsKt.toMutableMap(properties) : new HashMap<>();
        // Page details are collected separately and nested under the page key
        Map map = new LinkedHashMap<>();
        String mediaType = screenAnalyticsContext != null ? screenAnalyticsContext.getMediaType() : null;
        map.put(AnalyticsParam.EVENT_PARAM_MEDIA_TYPE.getValue(), mediaType != null ? mediaType : AnalyticsParam.EVENT_PARAM_VALUE_MIXED.getValue());
        String applicationName = appInfo != null ? appInfo.getApplicationName() : null;
        if (applicationName != null) {
            map.put(AnalyticsParam.EVENT_PARAM_APPLICATION_NAME.getValue(), applicationName);
        }
        String site = appInfo != null ? appInfo.getSite() : null;
        if (site != null) {
            map.put(AnalyticsParam.EVENT_PARAM_SITE.getValue(), site);
        }
        if (appInfo != null) {
            EnvironmentEnum environmentEnum = appInfo.getEnvironment();
            String name = environmentEnum != null ? environmentEnum.getName() : null;
            if (name != null) {
                map.put(AnalyticsParam.EVENT_PARAM_ENVIRONMENT.getValue(), name);
            }
        }
        map.put(AnalyticsParam.EVENT_PARAM_PAGE_LANGUAGE.getValue(), getPageLanguage());
        if (screenAnalyticsContext != null) {
            AnalyticsScreen pageType = screenAnalyticsContext.getScreen();
            String webPageName = pageType != null ? pageType.getWebPageName() : null;
            if (webPageName != null) {
                map.put(AnalyticsParam.EVENT_PARAM_PAGE_TYPE.getValue(), webPageName);
            }
        }
        pageProperties.put(AnalyticsParam.EVENT_PARAM_PAGE.getValue(), map);
        return pageProperties;
    }

    private final String getPageLanguage() {
        return (String) this.pageLanguage.getValue();
    }

    public static final String resolvePageLanguage(SegmentAnalyticsTracker segmentAnalyticsTracker) {
        String language = segmentAnalyticsTracker.localeProvider.getLocale().toString();
        Intrinsics.checkNotNullExpressionValue(language, "toString(...)");
        return language;
    }

    /**
     * Collects null-valued keys first and writes empty strings for them in a second pass, so the
     * map is not written while its own entry set is iterated. For example, {a=null, b=1} becomes
     * {a=empty string, b=1}; a null map is left alone, and nested maps are not scanned.
     */
    public final void replaceNullValues(Map properties) {
        LinkedHashMap nullEntries;
        if (properties != null) {
            nullEntries = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                if (entry.getValue() == null) {
                    nullEntries.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            nullEntries = null;
        }
        if (nullEntries != null) {
            for (Map.Entry entry : (Set<Map.Entry>) nullEntries.entrySet()) {
                if (entry.getValue() == null) {
                    properties.put(entry.getKey(), "");
                }
            }
        }
    }

    @Override
    public void trackEvent(AnalyticEvent analyticEvent, Map map, NavigationTarget screenAnalyticsContext, AppInfoProvider appInfo) {
        // This check sits outside the try, so a null event throws instead of being logged.
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        try {
            // Each step copies its input, so the caller's map is never modified.
            Map propertiesMap = addUserProperties(buildPageProperties(map != null ? MapsKt.toMutableMap(map) : new HashMap<>(), screenAnalyticsContext, appInfo));
            replaceNullValues(propertiesMap);
            Analytics analytics = this.analytics;
            String event = analyticEvent.getValue();
            Properties properties = new Properties();
            properties.putAll(propertiesMap);
            analytics.track(event, properties);
        } catch (Exception e) {
            // Priority 6 is Android's error level; an exception here is logged and does not reach
            // the caller.
            Logger.log(6, LOG_TAG, "Failed to track Segment event with exception:\n" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void trackScreen(NavigationTarget screenAnalyticsContext, AppInfoProvider appInfo) {
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        // Screens start from only the media type rather than a caller map, so the media type ends
        // up both at top level and inside the page map.
        Map mediaType = new LinkedHashMap<>();
        String mediaTypeValue = screenAnalyticsContext.getMediaType();
        if (mediaTypeValue != null) {
            mediaType.put(AnalyticsParam.EVENT_PARAM_MEDIA_TYPE.getValue(), mediaTypeValue);
        }
        try {
            Map propertiesMap = addUserProperties(buildPageProperties(mediaType, screenAnalyticsContext, appInfo));
            replaceNullValues(propertiesMap);
            Analytics analytics = this.analytics;
            // A null screen makes this throw inside the try, so it is logged like any other
            // failure.
            String nativeScreenName = screenAnalyticsContext.getScreen().getNativeScreenName();
            Properties properties = new Properties();
            properties.putAll(propertiesMap);
            analytics.screen(nativeScreenName, properties);
        } catch (Exception e) {
            Logger.log(6, LOG_TAG, "Failed to track Segment event with exception:\n" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void reset() {
        // With the user cleared, later events carry no user map; the cached page language is kept.
        this.user = null;
        this.analytics.reset();
    }

    @Override
    public void identify(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Traits traits = new Traits();
        traits.put(AnalyticsParam.EVENT_PARAM_ACCOUNT_ID.getValue(), user.accountId);
        traits.put(AnalyticsParam.EVENT_PARAM_USERNAME.getValue(), user.userName);
        Options options = new Options();
        options.setIntegration("All", true);
        this.analytics.identify(String.valueOf(user.accountId), traits, options);
        // updateUser then sends a second identify with email and page language and flushes, so one
        // identify call makes two identify calls to Segment.
        updateUser(user);
    }

    @Override
    public void flush() {
        this.analytics.flush();
    }

    @Override
    public void alias(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Only the account id is aliased; the stored user is not changed.
        this.analytics.alias(String.valueOf(user.accountId), null);
    }

    @Override
    public void updateUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Stored before sending, so events tracked from now on include this user.
        this.user = user;
        Traits traits = new Traits();
        traits.put(AnalyticsParam.EVENT_PARAM_EMAIL.getValue(), user.email);
        traits.put(AnalyticsParam.EVENT_PARAM_EFFECTIVE_LANG.getValue(), getPageLanguage());
        Options options = new Options();
        options.setIntegration("All", true);
        this.analytics.identify(String.valueOf(user.accountId), traits, options);
        // Flushes the Segment queue after every update, not only on explicit flush calls.
        flush();
    }

    public final Analytics getAnalytics() {
        return this.analytics;
    }
}
