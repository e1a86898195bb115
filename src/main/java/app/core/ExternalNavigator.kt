/*
 * Opens URLs through BrowserLauncher and builds a plain-text ACTION_SEND intent, without a
 * chooser, for sharing text.
 */
package app.core

import android.app.Activity
import android.content.Intent

object ExternalNavigator {
    fun openUrl(activity: Activity, url: String) {
        BrowserLauncher.open(activity, url)
    }

    fun createShareIntent(text: String): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
}
