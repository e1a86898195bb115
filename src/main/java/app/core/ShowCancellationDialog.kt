/*
 * Shows a confirm dialog while the view model's cancellation flow is true and sends either answer
 * back to the view model.
 */
package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.miririx.contributor.R

/**
 * Asks before the selected uploads that are not finished are cancelled; on confirm the view model
 * cancels them and [onConfirmed] runs.
 */
@Composable
fun ShowCancellationDialog(viewModel: UploadViewModel2, onConfirmed: () -> Unit) {
    // Collected as Compose state, so the dialog appears and disappears whenever the view model
    // flips the flag.
    val asking = viewModel.getCancellationFlow().collectAsState()
    if (asking.value) {
        // Back, an outside tap and the keep button all call dismissCancellation. Only the confirm
        // button calls confirmCancellation, and it does so before onConfirmed runs.
        AlertDialog(
            onDismissRequest = { viewModel.dismissCancellation() },
            title = { Text(stringResource(R.string.uploads_cancel_title)) },
            text = { Text(stringResource(R.string.uploads_cancel_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.confirmCancellation()
                    onConfirmed()
                }) { Text(stringResource(R.string.uploads_cancel_confirm)) }
            },
            dismissButton = { TextButton(onClick = { viewModel.dismissCancellation() }) { Text(stringResource(R.string.uploads_cancel_keep)) } }
        )
    }
}
