/*
 * Start activity for content shared from other apps. handleIntent asks the view model for the
 * shared URIs. If there are any, it shows an opening snackbar and loads them; otherwise it goes to
 * the main activity. Progress comes back as UI states and toast messages, both observed in
 * bindViewModel. A loaded state copies the saved state into the intent's extras. An error state or
 * onPause clears the pending share. The activity is its own ShareHostDelegate: it holds the
 * current dialog and hands snackbar, dialog and clearing calls to the interface's implementations.
 */
package com.miririx.contributor.activities.image_share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.core.AcquisitionDialog
import app.core.BaseStartActivity
import app.core.LiveDataExtensions
import app.core.ShareHostDelegate
import app.core.ShareViewModel
import app.core.StringResources2
import app.core.UiState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class ShareStartActivity : BaseStartActivity<ShareViewModel>(), ShareHostDelegate {

    /**
     * Backing field for the delegate's dialog property; onStop sets it to null.
     */
    private var hostState: AcquisitionDialog? = null

    override fun saveState(): Bundle {
        val b = super.saveState()

        currentViewModel().saveState(b)
        return b
    }

    override fun bindViewModel() {
        super.bindViewModel()
        currentViewModel().viewState.observe(this) { onViewState(it) }

        LiveDataExtensions.observeWithObserver(currentViewModel().toastMessages, this) { m ->
            showToast(this, m)
        }
    }

    override fun onViewState(viewState: UiState) {
        // Only a loaded state is written into the intent, and this happens before the base class
        // handles the state.
        if (viewState is UiState.LoadedState) intent.putExtras(saveState())
        super.onViewState(viewState)
        when (viewState) {
            is UiState.LoadStateError -> clearPendingShare()
            else -> {}
        }
    }

    override fun handleIntent(intent: Intent) {

        val uris = currentViewModel().extractShares(intent)

        if (uris != null) {
            showSnackbar(StringResources2.start_share_opening, false)
            currentViewModel().loadShares(uris)
        } else {
            startMainActivity()
        }
    }

    override var dialog: AcquisitionDialog?
        get() = hostState
        set(dialog) {
            hostState = dialog
        }

    override protected fun createViewModel(): ShareViewModel {
        val vmf = viewModelFactory()
        return ViewModelProvider(this, vmf).get(ShareViewModel::class.java)
    }

    override fun clearPendingShare() {
        // super<ShareHostDelegate> picks the interface's implementation, not the base activity's.
        super<ShareHostDelegate>.clearPendingShare()
    }

    override fun showSnackbar(messageRes: Int, isError: Boolean) {
        super<ShareHostDelegate>.showSnackbar(messageRes, isError)
    }

    override fun acquireDialog(dismissPreviousDialog: Boolean): AcquisitionDialog? {

        return super<ShareHostDelegate>.acquireDialog(dismissPreviousDialog)
    }

    override fun hostContext(): Context {
        return this
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops any pending share, just as a load error does.
        clearPendingShare()
    }

    override fun onStop() {
        super.onStop()
        // Releases the dialog reference once the activity is no longer visible.
        dialog = null
    }

    companion object {

        val TAG: String = ShareStartActivity::class.java.simpleName

        fun showToast(activity: ShareStartActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }
}
