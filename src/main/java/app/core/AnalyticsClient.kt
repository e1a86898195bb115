/*
 * Holds one process-wide list of trackers and the current user. The user reaches the trackers only
 * after start, whether it was set before or after that call.
 */
package app.core

import com.miririx.common.models.User
import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsClient private constructor() {

    private val trackers = CopyOnWriteArrayList<AnalyticsTracker>()
    private var started = false
    private var user: User? = null
    private var notificationsEnabled = false

    fun addTrackers(list: List<AnalyticsTracker>) {
        trackers.addAll(list)
    }

    fun start() {
        started = true
        // A user set before start is pushed to the trackers here, so the order of setUser and
        // start does not matter.
        user?.let { current -> trackers.forEach { it.updateUser(current) } }
    }

    fun setUser(user: User) {
        this.user = user
        if (started) trackers.forEach { it.updateUser(user) }
    }

    fun clearUser() {
        user = null
        // Resets every tracker, even if start was never called.
        trackers.forEach { it.reset() }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    companion object {
        private val INSTANCE = AnalyticsClient()

        @JvmStatic
        fun getInstance(): AnalyticsClient = INSTANCE
    }
}
