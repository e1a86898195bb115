package com.miririx.contributor.fragments.more;

import app.core.AnalyticEvent;
import app.core.Intrinsics;

/**
 * Menu entry that opens a url and carries the analytics event to report; key, url and event must
 * all be non-null.
 */
public class AnalyticsUrlKey extends MoreItem {
    public final AnalyticEvent analyticEvent;
    public final String url;

    public AnalyticsUrlKey(String str, int i, String str2, AnalyticEvent analyticEvent) {
        super(str, i);
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "url");
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        this.url = str2;
        this.analyticEvent = analyticEvent;
    }

    public final AnalyticEvent getAnalyticEvent() {
        return this.analyticEvent;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Same entry with a badge count; the count is stored as given with no range check, so zero or
     * negative values pass through.
     */
    public static final class BadgedAnalyticsUrlKey extends AnalyticsUrlKey {
        public final int badgeCount;

        public BadgedAnalyticsUrlKey(String str, int i, String str2, AnalyticEvent analyticEvent, int i2) {
            super(str, i, str2, analyticEvent);
            Intrinsics.checkNotNullParameter(str, "key");
            Intrinsics.checkNotNullParameter(str2, "url");
            Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
            this.badgeCount = i2;
        }

        public final int getBadgeCount() {
            return this.badgeCount;
        }
    }
}
