/*
 * Declares the contracts between the media details pager and its pages. Each page reports its
 * title and whether sharing is hidden, and handles share actions. It calls back into its host to
 * prepare sharing, refresh the toolbar and get the navigation target.
 */
package app.core

/** A page of the media details pager: its toolbar title and whether sharing is offered. */
interface MediaTab {
    val title: String?
    val isShareHidden: Boolean
}

interface ShareHandler {
    fun onShare()
}

interface ShareMenuHandler {
    fun onShareMenuItem(item: android.view.MenuItem)
    fun prepareShare()
}

/** The media details pager as its pages see it. */
interface MultiMediaHost {
    fun prepareSharing()
    fun updateToolbar()
    fun navigationTarget(): NavigationTarget?
}
