/*
 * Watches a view model's submit state and turns each state into local flags that drive one
 * progress dialog and two error dialogs. A keyed effect re-runs on every state change and sets
 * those flags. On success it also forwards the result to the upload manager and to an optional
 * submitter view model. It then clears the view model's state. Dismissing an error dialog only
 * resets its local flag.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.miririx.contributor.ContributorShutterstockApplication

/**
 * Observes [BaseMetadataViewModel.submitState] and shows the submission progress, failure and
 * disconnected dialogs.
 *
 * On success the result is handed to [MetadataSubmitter.onSubmitted]. The submitter is a view model
 * resolved against the current context's `ViewModelStoreOwner`; if it cannot be resolved, the
 * success result is not forwarded.
 */
@Composable
fun SubmitProgressDialogComponent(viewModel: BaseMetadataViewModel) {
    // Any failure here, including a context that is not a ViewModelStoreOwner, becomes a null
    // submitter instead of crashing the composition.
    val submitter = runCatching {
        val owner = LocalContext.current as? ViewModelStoreOwner
            ?: error("Current context is not a viewModelStoreOwner.")
        // The provider's content lambda returns Unit, so the outcome is captured in this variable,
        // which the `!!` below reads after the lambda has run.
        var resolved: Result<MetadataSubmitter>? = null
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            resolved = runCatching { androidx.lifecycle.viewmodel.compose.viewModel<MetadataSubmitter>() }
        }
        resolved!!.getOrThrow()
    }.getOrNull()
    // The app's upload manager tells each submitted upload to the Uploads tab's lists and counts.
    val application = LocalContext.current.applicationContext as ContributorShutterstockApplication
    // Remembered so the flags survive recomposition; each dialog reads only its own flag.
    val inProgress = remember { mutableStateOf(false) }
    val submitFailed = remember { mutableStateOf(false) }
    val showDisconnected = remember { mutableStateOf(false) }
    val submitFailedDescription = remember { mutableStateOf("") }

    val submitState = viewModel.submitState.collectAsStateWithLifecycle()
    // The effect restarts only when the collected value changes, so an equal state emitted again
    // does not re-run it.
    LaunchedEffect(submitState.readSubmitState()) {
        // Read the latest value when the effect runs rather than the one captured at composition.
        val submitResult = submitState.readSubmitState()
        when (submitResult) {
            is SubmitResultState.Submitting -> {
                inProgress.value = true
            }

            is SubmitResultState.Failed -> {
                // A Failed state with a null message shows an empty description.
                submitFailedDescription.value = (submitResult as? SubmitResultState.Failed)?.message.orEmpty()
                submitFailed.value = true
                inProgress.value = false
            }

            is SubmitResultState.Succeeded -> {
                (application.uploadManager as MediaUploadManager).notifySubmitted(submitResult.result)
                submitter?.onSubmitted((submitResult as SubmitResultState.Succeeded).result)
                inProgress.value = false
                // Only a success is cleared here. Failed and Disconnected remain in the view model
                // until something else changes them.
                viewModel.clearSubmitState()
            }

            is SubmitResultState.Disconnected -> {
                showDisconnected.value = true
                inProgress.value = false
            }

            else -> {
                // Covers a null state and any other state, hiding the progress dialog.
                inProgress.value = false
            }
        }
    }
    // Receives the MutableState itself rather than its value, unlike the two error dialogs below.
    ProgressDialog(
        progressDescription = stringResource(StringResources2.metadata_media_submission_progress),
        shouldShowDialog = inProgress,
    )
    // Dismissing resets only this flag, and the effect key is unchanged, so the dialog does not
    // reappear until the submit state changes.
    ErrorDialogView(
        shouldShowDialog = submitFailed.value,
        dismissDialog = { submitFailed.dismissFailedDialog() },
        title = stringResource(StringResources2.metadata_media_submission_failed),
        description = submitFailedDescription.value,
    )
    ErrorDialogView(
        shouldShowDialog = showDisconnected.value,
        dismissDialog = { showDisconnected.dismissDisconnectedDialog() },
        title = stringResource(StringResources.common_disconnected_title),
        description = stringResource(StringResources.common_disconnected_message),
    )
}

private fun State<SubmitResultState?>.readSubmitState(): SubmitResultState? {
    return value
}

private fun MutableState<Boolean>.dismissFailedDialog() {
    value = false
}

private fun MutableState<Boolean>.dismissDisconnectedDialog() {
    value = false
}
