/*
 * Builds a new analytics client for the given token that also records application lifecycle events
 * by itself.
 */
package app.core

import android.content.Context
import com.segment.analytics.Analytics

object SegmentAnalyticsFactory {
    fun createAnalytics(context: Context, segmentToken: String): Analytics =
        Analytics.Builder(context, segmentToken).trackApplicationLifecycleEvents().build()
}
