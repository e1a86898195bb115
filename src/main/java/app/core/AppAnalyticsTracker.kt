/*
 * Meets the tracker contract by writing debug log lines tagged with the app's package name;
 * nothing is sent anywhere, and appInfoProvider is ignored.
 */
package app.core

import android.content.Context
import android.util.Log

class AppAnalyticsTracker(context: Context) : AnalyticsTracker() {

    private val tag = context.packageName

    override fun trackEvent(analyticEvent: AnalyticEvent, map: Map<*, *>?, navigationTarget: NavigationTarget?, appInfoProvider: AppInfoProvider?) {
        // A null map logs as {} and a missing target logs as screen=null.
        Logger.log(Log.DEBUG, tag, "event ${analyticEvent.value} ${map.orEmpty()} screen=${navigationTarget?.screen?.nativeScreenName}")
    }

    override fun trackScreen(navigationTarget: NavigationTarget, appInfoProvider: AppInfoProvider?) {
        Logger.log(Log.DEBUG, tag, "screen ${navigationTarget.screen.nativeScreenName}")
    }
}
