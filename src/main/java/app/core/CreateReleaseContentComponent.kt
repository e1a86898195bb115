/*
 * Renders the create-release screen from the view model's state. It collects uiState into
 * composition state and, while the state asks for it, shows a dialog. It also listens on
 * actionsFlow to show toast messages. The form sections (file upload, title, release type,
 * download link) read fields of the state and pass user input back to view model methods, so state
 * lives in the view model and this composable only displays it. The continue button hides the
 * keyboard and clears focus before calling onContinueClicked. The close button depends only on the
 * first value of isDialog.
 */
package app.core

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.miririx.contributor.R

/**
 * Composable for displaying the content of the create release screen.
 *
 * @param viewModel The view model containing the UI state and event handlers.
 * @param keyboardController Optional keyboard controller, hidden when continue is clicked.
 * @param focusManager Optional focus manager, cleared when continue is clicked.
 * @param isDialog Initial visibility of the close button below the continue button.
 */
@Composable
fun CreateReleaseContent(
    viewModel: CreateReleaseViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager?,
    isDialog: Boolean = false
) {
    // Collection runs only while the lifecycle is at least STARTED. Each new state emission
    // recomposes this function with the fresh fields.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // remember keeps the first value across recompositions, so a later change to
    // isDialog from the caller does not show or hide the close button.
    val shouldShowDownload by remember { mutableStateOf(isDialog) }

    PaperPreview(viewModel)

    if (state.isDialogVisible) {
        // The dismiss handler does nothing, so a back press or a tap outside leaves the dialog
        // open. It goes away only when the view model sets isDialogVisible to false.
        Dialog(onDismissRequest = { }) {
            CreateReleaseDialogContent(
                state.dialogTitle,
                state.dialogMessage
            )
        }
    }

    // Keyed on Unit, the collector starts once when the content enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so the context captured here is
    // the one from the first composition. Every action other than ShowToastMessage is ignored by
    // this collector.
    LaunchedEffect(Unit) {
        viewModel.actionsFlow.collect { action ->
            if (action is CreateReleaseAction.ShowToastMessage) {
                Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    ReleaseFilePicker(viewModel)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ) {
            UploadFileSection(
                state.fileName,
                state.fileDetails,
                state.isFileUploaded,
                viewModel::onUploadFile,
            )

            ReleaseTitleField(
                state.titleState,
                viewModel::onTitleChanged
            )

            ReleaseTypeSwitch(
                state.isReleaseTypeToggled,
                viewModel::toggleReleaseType
            )
            // The options exist in composition only while the switch is on. Turning it off removes
            // them rather than hiding them.
            if (state.isReleaseTypeToggled) {
                ReleaseTypeOptions(viewModel)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The clickable sits on the Box around the padded Text, so the padding is part of
                // the tap target. Taps are forwarded to onDownloadClicked.
                Box(
                    modifier = Modifier
                        .clickable(enabled = true) { viewModel.onDownloadClicked() }
                ) {
                    Text(
                        text = stringResource(R.string.create_release_download_paper_from),
                        modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }

            // The safe calls skip the keyboard and focus steps when the caller passed null.
            // onContinueClicked still runs in that case.
            Button(
                onClick = {
                    keyboardController?.hide()
                    focusManager?.clearFocus()
                    viewModel.onContinueClicked()
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(text = stringResource(R.string.create_release_continue))
            }

        // Outlined close button, shown only when requested by the caller
        if (shouldShowDownload) {
            // This is a filled Button restyled with the outlined shape, outlined colors and a 1 dp
            // primary-colored border. It keeps the same size and padding as the continue button.
            Button(
                onClick = viewModel::onCloseScreen,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                shape = ButtonDefaults.outlinedShape,
                colors = ButtonDefaults.outlinedButtonColors(),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
            ) {
                Text(text = stringResource(R.string.create_release_close))
            }
        }
    }
}
