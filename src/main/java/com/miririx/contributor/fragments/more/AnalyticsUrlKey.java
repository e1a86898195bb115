/*
 * Menu entries that carry a destination URL and an analytics event to record, plus a variant that
 * also holds a badge count. Each constructor first passes the key and title resource to MoreItem,
 * then rejects a null key, URL or event.
 */
package com.miririx.contributor.fragments.more;

import app.core.AnalyticEvent;
import kotlin.jvm.internal.Intrinsics;

public class AnalyticsUrlKey extends MoreItem {
    public final AnalyticEvent analyticEvent;
    public final String url;

    public AnalyticsUrlKey(String key, int titleRes, String url, AnalyticEvent analyticEvent) {
        super(key, titleRes);
        // These checks run after the superclass constructor, so MoreItem has already received the
        // key before a null one is rejected here.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        this.url = url;
        this.analyticEvent = analyticEvent;
    }

    public final AnalyticEvent getAnalyticEvent() {
        return this.analyticEvent;
    }

    public final String getUrl() {
        return this.url;
    }

    public static final class BadgedAnalyticsUrlKey extends AnalyticsUrlKey {
        /**
         * Stored as given with no range check, so zero or negative counts are kept unchanged.
         */
        public final int badgeCount;

        public BadgedAnalyticsUrlKey(String key, int titleRes, String url, AnalyticEvent analyticEvent, int badgeCount) {
            super(key, titleRes, url, analyticEvent);
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
            this.badgeCount = badgeCount;
        }

        public final int getBadgeCount() {
            return this.badgeCount;
        }
    }
}
