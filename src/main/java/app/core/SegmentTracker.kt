/*
 * Adds nothing to SegmentAnalyticsTracker and passes the context, token and locale provider
 * straight to it.
 */
package app.core

import android.content.Context

class SegmentTracker(context: Context, segmentToken: String, localeProvider: LocaleProvider) :
    SegmentAnalyticsTracker(context, segmentToken, localeProvider)
