/*
 * Passes the notifications-enabled flag to the shared AnalyticsClient instance. Callers depend
 * only on the interface.
 */
package app.core

interface NotificationsManager {
    fun showNotification(enabled: Boolean)
}

class NotificationsManagerImpl : NotificationsManager {
    override fun showNotification(enabled: Boolean) {
        AnalyticsClient.getInstance().setNotificationsEnabled(enabled)
    }
}
