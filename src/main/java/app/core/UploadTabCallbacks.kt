/*
 * Routes the list's empty-state action and pull-to-refresh to the upload manager's add and reload
 * requests; clear does nothing.
 */
package app.core

/** What an upload tab's page asks of the upload manager. */
interface UploadTabCallbacks : ItemDecorationProvider.ListListener, SubmissionBinding {
    fun onAddRequested()
    fun onStateChanged()
    fun onReloadRequested()

    override fun onEmptyActionClick() = onAddRequested()
    override fun onRefresh() = onReloadRequested()
    override fun clear() {}
}
