/*
 * Opens URLs in a Custom Tab and keeps at most one service binding. The binding is made lazily on
 * the first open, warmed up when the service connects, and released by unbind.
 */
package app.core

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Opens the accounts pages (sign in, sign up) in a Custom Tab; the browser comes back to the app
 * through the sign-in redirect. A warmed-up Custom Tabs service is bound while the activity lives.
 */
class CustomChromeTab(private val activity: Activity) {
    private var connection: CustomTabsServiceConnection? = null

    fun open(url: String) {
        bind()
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }

    private fun bind() {
        // Already bound, so there is nothing more to do.
        if (connection != null) return
        // With no browser that supports Custom Tabs, binding is skipped; the URL is still launched
        // below.
        val browser = CustomTabsClient.getPackageName(activity, null) ?: return
        val newConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Clearing the connection lets a later open bind again after the browser's service
                // goes away.
                connection = null
            }
        }
        // The connection is kept only if binding succeeded, so unbind never unbinds a connection
        // that was not bound.
        if (CustomTabsClient.bindCustomTabsService(activity, browser, newConnection)) {
            connection = newConnection
        }
    }

    /**
     * Release the binding here before the activity goes away; a second call does nothing, because
     * connection is then null.
     */
    fun unbind() {
        connection?.let { activity.unbindService(it) }
        connection = null
    }
}
