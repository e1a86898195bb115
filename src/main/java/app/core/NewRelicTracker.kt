/*
 * Forwards analytics to New Relic. Events become custom events of one fixed event type, named by
 * the event's value. Screens become breadcrumbs, and the user's account id and language are set as
 * session attributes until reset removes them. Event attributes are rebuilt for each call from the
 * caller's map, plus the page type and the current locale.
 */
package app.core

import android.util.Log
import com.miririx.common.models.User
import com.newrelic.agent.android.NewRelic

class NewRelicTracker(
    val token: String,
    private val loggingEnabled: Boolean,
    private val localeProvider: LocaleProvider
) : AnalyticsTracker() {

    override fun trackEvent(analyticEvent: AnalyticEvent, map: Map<*, *>?, navigationTarget: NavigationTarget?, appInfoProvider: AppInfoProvider?) {
        val attributes = HashMap<String, Any>()
        // Keeps only String keys whose values are strings, numbers or booleans, and drops the rest
        // without error. For example, a map with "count" to 3 and "tags" to a list keeps only
        // count.
        map?.forEach { (key, value) ->
            if (key is String && (value is String || value is Number || value is Boolean)) attributes[key] = value
        }
        navigationTarget?.let { attributes[AnalyticsParam.EVENT_PARAM_PAGE_TYPE.value] = it.screen.nativeScreenName }
        // Written after the copy, so it replaces any same-named entry from the caller's map.
        attributes[AnalyticsParam.EVENT_PARAM_PAGE_LANGUAGE.value] = localeProvider.getLocale().toString()
        NewRelic.recordCustomEvent(EVENT_TYPE, analyticEvent.value, attributes)
        if (loggingEnabled) Logger.log(Log.DEBUG, TAG, "event ${analyticEvent.value} $attributes")
    }

    override fun trackScreen(navigationTarget: NavigationTarget, appInfoProvider: AppInfoProvider?) {
        NewRelic.recordBreadcrumb(navigationTarget.screen.nativeScreenName)
        if (loggingEnabled) Logger.log(Log.DEBUG, TAG, "screen ${navigationTarget.screen.nativeScreenName}")
    }

    override fun identify(user: User) {
        // Identifying sets exactly the same attributes as a later update.
        updateUser(user)
    }

    override fun updateUser(user: User) {
        NewRelic.setUserId(user.accountId.toString())
        // A null language is recorded as an empty string rather than leaving the previous value.
        NewRelic.setAttribute(AnalyticsParam.EVENT_PARAM_ACCOUNT_LANGUAGE.value, user.language ?: "")
    }

    override fun reset() {
        NewRelic.removeAttribute(AnalyticsParam.EVENT_PARAM_ACCOUNT_LANGUAGE.value)
        // A null user id clears the id set by updateUser.
        NewRelic.setUserId(null)
    }

    companion object {
        private const val TAG = "NewRelicTracker"
        private const val EVENT_TYPE = "MobileAnalyticsEvent"
    }
}
