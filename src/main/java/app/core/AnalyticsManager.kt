/*
 * Fans every event and screen view out to all registered trackers and attaches the shared tracking
 * context, which may be null.
 */
package app.core

import java.util.concurrent.CopyOnWriteArrayList

open class AnalyticsManager {

    /**
     * Copy-on-write, so a send that is already iterating keeps its snapshot while setTrackers
     * replaces the list.
     */
    val trackers: MutableList<AnalyticsTracker> = CopyOnWriteArrayList()
    var trackingContext: AppInfoProvider? = null

    open fun setTrackers(list: List<AnalyticsTracker>) {
        // Between clear and addAll, an event sent from another thread reaches no tracker.
        trackers.clear()
        trackers.addAll(list)
    }

    fun trackEvent(event: AnalyticEvent, params: Map<String, Any?>? = null, target: NavigationTarget? = null) {
        trackers.forEach { it.trackEvent(event, params, target, trackingContext) }
    }

    fun trackScreen(target: NavigationTarget) {
        trackers.forEach { it.trackScreen(target, trackingContext) }
    }

    fun logEvent(event: AnalyticEvent, target: NavigationTarget?) {
        trackEvent(event, null, target)
    }

    fun logEvent(name: String) {
        // A plain name is wrapped in a one-off AnalyticEvent and sent with no parameters and no
        // target.
        trackEvent(object : AnalyticEvent {
            override val value: String = name
        })
    }
}
