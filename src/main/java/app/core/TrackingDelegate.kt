/*
 * Screen analytics hooks: a created view is tracked only when screenInfo, null by default, is
 * overridden.
 */
package app.core

import android.os.Bundle
import android.view.View

interface TrackingDelegate {
    val screenInfo: NavigationTarget?
        get() = null

    fun onViewCreatedHook(analyticsManager: AnalyticsManager, view: View, savedInstanceState: Bundle?) {
        screenInfo?.let { analyticsManager.trackScreen(it) }
    }

    fun onResumeContent() {}
}
