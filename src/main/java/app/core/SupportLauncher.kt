/*
 * Builds the contact page URL for the context's language and opens it with a view intent. A null
 * context does nothing.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.miririx.api.web.contributor.http.UrlBuilder

/** Opens the contributor site's contact page in the browser. */
object SupportLauncher {
    fun launch(context: Context?, target: NavigationTarget?) {
        context ?: return
        val url = UrlBuilder.buildContributorWebsiteContactUsUrl(LocaleHelper.getLanguageTag(context)!!)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
