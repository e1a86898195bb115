/*
 * Starts an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK, so any Context works; startActivity
 * throws ActivityNotFoundException when no app handles the URL.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address outside the app. */
object ExternalUrlOpener {
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
