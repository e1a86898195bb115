/*
 * Sends analytics through a Segment Analytics client made by HightouchClientFactory, implementing
 * the user and event hooks of BaseTracker. The client and the page language are both created
 * lazily, on first use. Events and screens go through one pipeline: copy the caller's params, add
 * a nested page map from buildEventParams, add a nested user map from addUserParams once setUser
 * has stored a user, turn top-level nulls into empty strings, then pass the map to track or
 * screen. The stored user links the identity calls to this enrichment. logout clears it and resets
 * the client.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.miririx.common.enums.EnvironmentEnum;
import com.miririx.common.models.User;
import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HighTouchTracker extends BaseTracker {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = HighTouchTracker.class.getSimpleName();
    /**
     * The language is read from the LocaleProvider only once. Locale changes after the first event
     * are not reflected.
     */
    public final Lazy pageLanguageLazy;
    public final LocaleProvider localeProvider;
    public final Lazy trackerLazy;
    /**
     * setUser sets this field and logout clears it. addUserParams reads it to decide whether a
     * user block is added.
     */
    public User user;

    public HighTouchTracker(Context context, String highTouchToken, LocaleProvider localeProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highTouchToken, "highTouchToken");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.localeProvider = localeProvider;
        // Through lazy, the overridable createTracker runs on the first getTracker call rather
        // than inside this constructor.
        this.trackerLazy = LazyKt.lazy(() -> createTrackerLazy(this, context, highTouchToken));
        this.pageLanguageLazy = LazyKt.lazy(() -> computePageLanguage(this));
    }

    public static final Analytics createTrackerLazy(HighTouchTracker highTouchTracker, Context context, String highTouchToken) {
        return highTouchTracker.createTracker(context, highTouchToken);
    }

    public static final String computePageLanguage(HighTouchTracker highTouchTracker) {
        // Locale.toString uses underscores, so a US English locale yields "en_US", not the
        // hyphenated tag "en-US".
        String languageTag = highTouchTracker.localeProvider.getLocale().toString();
        Intrinsics.checkNotNullExpressionValue(languageTag, "toString(...)");
        return languageTag;
    }

    /**
     * Works on a copy, and a null input becomes an empty LinkedHashMap. A nested user map goes
     * under the user key only while a user is stored. Otherwise the copy is returned as is.
     */
    public final Map addUserParams(Map map) {
        Map result;
        if (map == null || (result = MapsKt.toMutableMap(map)) == null) {
            result = new LinkedHashMap();
        }
        if (this.user != null) {
            String value = AnalyticsParam.EVENT_PARAM_USER.getValue();
            // Four entries are set: account language, is-active (always true), account id, and a
            // status that comes from the global UserRole check, "contributor" or "consumer".
            Pair[] userPairs = {TuplesKt.to(AnalyticsParam.EVENT_PARAM_ACCOUNT_LANGUAGE.getValue(), this.user != null ? this.user.language : null), TuplesKt.to(AnalyticsParam.EVENT_PARAM_IS_ACTIVE.getValue(), Boolean.TRUE), TuplesKt.to(AnalyticsParam.EVENT_PARAM_ID.getValue(), this.user != null ? Long.valueOf(this.user.accountId) : null), TuplesKt.to(AnalyticsParam.EVENT_PARAM_STATUS.getValue(), UserRole.isContributor() ? "contributor" : "consumer")};
            result.put(value, MapsKt.mapOf(userPairs));
        }
        return result;
    }

    /**
     * Copies the input, and a null input becomes an empty HashMap. Any caller entry under the page
     * key is replaced by a freshly built page map.
     */
    public final Map buildEventParams(Map map, NavigationTarget navigationTarget, AppInfoProvider appInfoProvider) {
        Map result;
        if (map == null || (result = MapsKt.toMutableMap(map)) == null) {
            result = new HashMap();
        }
        // This holds language, media type, and any non-null app name, site, environment and page
        // type, in that insertion order. A null source simply leaves its key out.
        Map pageParams = new LinkedHashMap();
        pageParams.put(AnalyticsParam.EVENT_PARAM_PAGE_LANGUAGE.getValue(), getPageLanguage());
        String value = AnalyticsParam.EVENT_PARAM_MEDIA_TYPE.getValue();
        String mediaType = navigationTarget != null ? navigationTarget.getMediaType() : null;
        // With no target, or no media type on it, the mixed-media value is used, so the page map
        // always carries a media type.
        if (mediaType == null) {
            mediaType = AnalyticsParam.EVENT_PARAM_VALUE_MIXED.getValue();
        }
        pageParams.put(value, mediaType);
        if (appInfoProvider != null) {
            String applicationName = appInfoProvider.getApplicationName();
            if (applicationName != null) {
                pageParams.put(AnalyticsParam.EVENT_PARAM_APPLICATION_NAME.getValue(), applicationName);
            }
        }
        if (appInfoProvider != null) {
            String site = appInfoProvider.getSite();
            if (site != null) {
                pageParams.put(AnalyticsParam.EVENT_PARAM_SITE.getValue(), site);
            }
        }
        if (appInfoProvider != null) {
            EnvironmentEnum environment = appInfoProvider.getEnvironment();
            if (environment != null) {
                String name = environment.getName();
                if (name != null) {
                    pageParams.put(AnalyticsParam.EVENT_PARAM_ENVIRONMENT.getValue(), name);
                }
            }
        }
        if (navigationTarget != null) {
            AnalyticsScreen screen = navigationTarget.getScreen();
            if (screen != null) {
                String webPageName = screen.getWebPageName();
                if (webPageName != null) {
                    pageParams.put(AnalyticsParam.EVENT_PARAM_PAGE_TYPE.getValue(), webPageName);
                }
            }
        }
        result.put(AnalyticsParam.EVENT_PARAM_PAGE.getValue(), pageParams);
        return result;
    }

    /**
     * This is the factory hook that trackerLazy calls once. Subclasses can override it to supply
     * another client.
     */
    public Analytics createTracker(Context context, String highTouchToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highTouchToken, "highTouchToken");
        return HightouchClientFactory.INSTANCE.createClient(context, highTouchToken);
    }

    public final Analytics getTracker() {
        return (Analytics) this.trackerLazy.getValue();
    }

    public final String getPageLanguage() {
        return (String) this.pageLanguageLazy.getValue();
    }

    // Replaces every null value in the map with an empty string
    public final void replaceNullValues(Map map) {
        Map nullEntries;
        if (map != null) {
            // Null entries are collected first and written in a second loop, so the map is not
            // structurally changed while its entrySet is being iterated. Only top-level values are
            // touched. A null language inside the nested user map stays null.
            nullEntries = new LinkedHashMap();
            for (Object entry : map.entrySet()) {
                if (((Map.Entry) entry).getValue() == null) {
                    nullEntries.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                }
            }
        } else {
            nullEntries = null;
        }
        if (nullEntries != null) {
            for (Object entry : nullEntries.entrySet()) {
                if (((Map.Entry) entry).getValue() == null) {
                    // put on an existing key only replaces the value, so the map keeps its size.
                    map.put(((Map.Entry) entry).getKey(), "");
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override // app.core.BaseTracker
    public void flush() {
        getTracker().flush();
    }

    @Override // app.core.BaseTracker
    public void clearUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Only the client's alias call is made here. The stored user field is left in place, and
        // only logout clears it.
        getTracker().alias(String.valueOf(user.accountId), null);
    }

    @Override // app.core.BaseTracker
    public void setUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // The user is stored before identifying, so events tracked from here on carry the user
        // block.
        this.user = user;
        Traits eventParams = new Traits();
        eventParams.put(AnalyticsParam.EVENT_PARAM_EMAIL.getValue(), user.email);
        // The trait stores the Locale object itself, not the string returned by getPageLanguage.
        eventParams.put(AnalyticsParam.EVENT_PARAM_EFFECTIVE_LANG.getValue(), this.localeProvider.getLocale());
        Options trackingOptions = new Options();
        trackingOptions.setIntegration("All", true);
        getTracker().identify(String.valueOf(user.accountId), eventParams, trackingOptions);
        // The flush sends the identify call right away instead of waiting for a batch.
        flush();
    }

    @Override // app.core.BaseTracker
    public void login(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Traits eventParams = new Traits();
        eventParams.put(AnalyticsParam.EVENT_PARAM_ACCOUNT_ID.getValue(), user.accountId);
        eventParams.put(AnalyticsParam.EVENT_PARAM_USERNAME.getValue(), user.userName);
        Options trackingOptions = new Options();
        trackingOptions.setIntegration("All", true);
        // This is the first of two identify calls for the same user id. setUser then identifies
        // again with email and locale, and flushes.
        getTracker().identify(String.valueOf(user.accountId), eventParams, trackingOptions);
        setUser(user);
    }

    @Override // app.core.BaseTracker
    public void logout() {
        this.user = null;
        // Clearing the user first keeps later events from carrying the old user block. reset then
        // clears the client's own identity.
        getTracker().reset();
    }

    @Override // app.core.BaseTracker
    public void trackEvent(AnalyticEvent analyticEvent, Map map, NavigationTarget navigationTarget, AppInfoProvider appInfoProvider) {
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        try {
            Map eventParams;
            // Copying means the later null replacement never mutates the caller's map.
            if (map == null || (eventParams = MapsKt.toMutableMap(map)) == null) {
                eventParams = new HashMap();
            }
            Map map2 = addUserParams(buildEventParams(eventParams, navigationTarget, appInfoProvider));
            replaceNullValues(map2);
            Analytics tracker = getTracker();
            String value = analyticEvent.getValue();
            Properties params = new Properties();
            params.putAll(map2);
            tracker.track(value, params);
        } catch (Exception exception) {
            // Any failure is logged at level 6, which is Android's ERROR priority, and swallowed,
            // so the caller is never told that tracking failed.
            Logger.log(6, TAG, "Failed to track highTouch event with exception:\n" + Log.getStackTraceString(exception));
        }
    }

    @Override // app.core.BaseTracker
    public void trackScreen(NavigationTarget navigationTarget, AppInfoProvider appInfoProvider) {
        // A null target throws here, outside the try, unlike failures inside the try, which are
        // only logged.
        Intrinsics.checkNotNullParameter(navigationTarget, "screenAnalyticsContext");
        Map screenParams = new LinkedHashMap();
        // The media type is set at top level only when present. buildEventParams also puts one in
        // the page map, falling back to the mixed value.
        String mediaType = navigationTarget.getMediaType();
        if (mediaType != null) {
            screenParams.put(AnalyticsParam.EVENT_PARAM_MEDIA_TYPE.getValue(), mediaType);
        }
        try {
            Map map = addUserParams(buildEventParams(screenParams, navigationTarget, appInfoProvider));
            replaceNullValues(map);
            Analytics tracker = getTracker();
            // A target without a screen throws NullPointerException here. The catch below logs it,
            // and no screen call is sent.
            String nativeScreenName = navigationTarget.getScreen().getNativeScreenName();
            Properties params = new Properties();
            params.putAll(map);
            tracker.screen(nativeScreenName, params);
        } catch (Exception exception) {
            Logger.log(6, TAG, "Failed to track highTouch event with exception:\n" + Log.getStackTraceString(exception));
        }
    }
}
