/*
 * Bridges view-model events to Android pickers in Compose: one long-lived collector turns each
 * Action into a gallery pick, a camera capture or a source dialog. Permission results, picked uris
 * and chosen sources all go back as view-model calls, so the view model holds the state and this
 * composable only launches.
 */
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun AddMediaLauncherComponent(viewModel: AddMediaViewModel) {
    val permissionsLauncher = rememberMultiplePermissionsState(
        permissions = listOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        ),
        onPermissionsResult = { results -> viewModel.updatePermissions(results) }
    )

    val galleryResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> viewModel.selectUri(uri) }
    )

    val takePhotoResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success -> if (success) viewModel.selectUri(null) }
    )

    // Plain remember, so an open dialog is not restored after a configuration change.
    var showSourceDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, the collector starts once and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.events.filterIsInstance<Action>().collect { action ->
            when (action) {
                is SelectPictureAction ->
                    galleryResultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                is TakePhotoAction -> {
                    // Without the granted permissions the camera is not launched, and the
                    // request's results reach updatePermissions.
                    if (viewModel.canTakePhoto(permissionsLauncher.allPermissionsGranted)) {
                        takePhotoResultLauncher.launch(action.uri)
                    } else {
                        permissionsLauncher.launchMultiplePermissionRequest()
                    }
                }
                is SelectSourceAction -> showSourceDialog = true
            }
        }
    }

    if (showSourceDialog) {
        ImageSourceDialog(onDismissRequest = { showSourceDialog = false }) {
            SourceSelectionSheet {
                // The dialog closes first, then the chosen source goes to the view model.
                showSourceDialog = false
                viewModel.selectSource(it)
            }
        }
    }
}
