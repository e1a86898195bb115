/*
 * Forwards events to its trackers and remembers the last signed-in or loaded user, so trackers
 * added later are updated with that user.
 */
package app.core

import com.miririx.common.models.User

open class ContributorAnalyticsManager : AnalyticsManager2() {

    private var user: User? = null

    override fun setTrackers(list: List<AnalyticsTracker>) {
        super.setTrackers(list)
        user?.let { current -> list.forEach { it.updateUser(current) } }
    }

    fun setEnvironment(environmentProperties: EnvironmentProperties) {
        trackingContext = environmentProperties
    }

    fun trackAppForeground(user: User?) {
        val state = if (user != null) AnalyticsEvent2.EVENT_PARAM_VALUE_SIGNED_IN else AnalyticsEvent2.EVENT_PARAM_VALUE_SIGNED_OUT
        // The sign-in state comes only from whether a user is passed.
        trackEvent(AnalyticsEvent2.EVENT_ACTION_APP_OPENED, mapOf(AnalyticsEvent2.EVENT_PARAM_SIGN_IN_STATE.value to state.value))
    }

    fun trackUserEvent(event: AnalyticsEvent2, user: User?, target: NavigationTarget?) {
        if (user != null && event == AnalyticsEvent2.EVENT_ACTION_USER_SIGNED_IN) {
            this.user = user
            trackers.forEach { it.identify(user) }
        } else if (user != null && event == AnalyticsEvent2.EVENT_ACTION_USER_LOADED) {
            this.user = user
            trackers.forEach { it.updateUser(user) }
        }
        // Sign-out is tracked before the user is cleared and the trackers are reset, so that event
        // goes out while the trackers still hold the user.
        trackEvent(event, null, target)
        if (event == AnalyticsEvent2.EVENT_ACTION_USER_SIGNED_OUT) {
            this.user = null
            trackers.forEach { it.reset() }
        }
    }
}
