/*
 * Gives a host one progress dialog, stored in the host's dialog property, along with snackbars.
 * acquireDialog builds the dialog once and reuses it, and showLoading sets its text and shows it.
 * resetDialogState and clearPendingShare both dismiss the dialog and drop the reference, so the
 * next call builds a fresh one.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

interface ShareHostDelegate {
    var dialog: AcquisitionDialog?

    val dialogContext: Context
        get() = hostContext()

    /**
     * The default assumes the implementer is itself a Context. Any other implementer must override
     * this, or the cast throws ClassCastException.
     */
    fun hostContext(): Context = this as Context

    fun acquireDialog(dismissPreviousDialog: Boolean): AcquisitionDialog? {
        if (dismissPreviousDialog) resetDialogState()
        // A finishing activity gets no dialog, so showLoading quietly does nothing.
        if ((dialogContext as? Activity)?.isFinishing == true) return null
        return dialog ?: AcquisitionDialog.Builder(dialogContext)
            .setProgress(true, 0)
            .setCancelable(false)
            .build()
            .also { dialog = it }
    }

    fun showLoading(messageRes: Int, cancelable: Boolean) {
        val loading = acquireDialog(false) ?: return
        loading.setMessage(dialogContext.getText(messageRes))
        loading.setCancelable(cancelable)
        loading.show()
    }

    fun resetDialogState() {
        dialog?.dismiss()
        dialog = null
    }

    fun clearPendingShare() {
        resetDialogState()
    }

    fun showSnackbar(messageRes: Int, isError: Boolean) {
        // A snackbar needs an Activity context's content view. Without one, nothing is shown.
        // Errors stay on screen long, and other messages stay short.
        val root = (dialogContext as? Activity)?.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, messageRes, if (isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
