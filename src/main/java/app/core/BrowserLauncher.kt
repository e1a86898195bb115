/*
 * Opens a URL in whatever app handles ACTION_VIEW for it.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object BrowserLauncher {
    fun open(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A non-activity context, such as the application, has no task to start into, so Android
        // requires the new-task flag there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
