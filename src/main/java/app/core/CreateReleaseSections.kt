/*
 * Compose sections of the create-release form. Each section reads values from the form state or
 * from the view model's uiState, and reports input back through view model callbacks or lambdas.
 * ReleaseFilePicker also turns the view model's picker events into activity-result launches and
 * hands their outcomes back to the view model. This closes the loop for choosing a file and for
 * camera permissions.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.miririx.contributor.models.OutlineTextFieldState
import kotlinx.coroutines.flow.filterIsInstance

/** The chosen file's name and the button that asks for one. */
@Composable
fun UploadFileSection(fileName: String, fileDetails: String, isFileUploaded: Boolean, onUploadFile: () -> Unit) {
    Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(fileName)
        // The error line shows only while isFileUploaded is false, which the form state derives as
        // not isFileError.
        if (!isFileUploaded) Text(stringResource(R.string.release_create_no_upload_file), color = MaterialTheme.colorScheme.error)
        // The button's label is the caller's fileDetails, which the form state fills from
        // replaceFileLabel.
        Button(onClick = onUploadFile) { Text(fileDetails) }
    }
}

/**
 * Carries out the view model's picker actions: the choice of source, the gallery, and the camera
 * once its permission is granted (else the permission request, whose answer goes back to it).
 */
@Composable
fun ReleaseFilePicker(viewModel: CreateReleaseViewModel) {
    val context = LocalContext.current
    // Kept with remember, not saved state, so the source dialog closes on a configuration change.
    var showSourceDialog by remember { mutableStateOf(false) }
    // A cancelled gallery pick returns a null Uri, which is ignored.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> if (uri != null) viewModel.onFileSelected(uri) }
    // The photo is written to the Uri carried by the action. On success the view model is told
    // with null rather than a Uri; a failed or cancelled capture reports nothing.
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) viewModel.onFileSelected(null) }
    // The permission-to-granted map from the request goes straight to onPermissionResult, and the
    // view model decides what happens next.
    val requestPermissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), viewModel::onPermissionResult)
    // Keyed on Unit, so the collection starts once when this composable enters and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // Only Action subtypes are handled here; other events on the same flow pass by.
        viewModel.events.filterIsInstance<ImagePickerAction.Action>().collect { action ->
            when (action) {
                is ImagePickerAction.SelectSourceAction -> showSourceDialog = true
                is ImagePickerAction.SelectPictureAction -> pickImage.launch("image/*")
                is ImagePickerAction.TakePhotoAction -> {
                    // Both permissions are checked together. The camera launches only when
                    // hasPermissions accepts the whole map; otherwise both permissions are
                    // requested at once.
                    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    // For example, camera granted and storage denied gives {CAMERA=true,
                    // READ_EXTERNAL_STORAGE=false}.
                    val granted = permissions.associateWith { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
                    if (viewModel.hasPermissions(granted)) takePhoto.launch(action.uri) else requestPermissions.launch(permissions)
                }
            }
        }
    }
    if (showSourceDialog) {
        Dialog(onDismissRequest = { showSourceDialog = false }) {
            Card {
                Column(Modifier.padding(24.dp)) {
                    Text(stringResource(StringResources.common_image_acquisition_image_source_select))
                    // Camera comes first, then gallery; each button closes the dialog before it
                    // reports the chosen source.
                    listOf(ImageSource2.IMAGE_SOURCE_CAMERA to StringResources.common_camera, ImageSource2.IMAGE_SOURCE_GALLERY to StringResources.common_gallery).forEach { (source, label) ->
                        Button(onClick = { showSourceDialog = false; viewModel.onImageSourceSelected(source) }, Modifier.padding(top = 8.dp)) { Text(stringResource(label)) }
                    }
                }
            }
        }
    }
}

@Composable
fun ReleaseTitleField(titleState: OutlineTextFieldState, onTitleChanged: (String) -> Unit) {
    // The field is fully controlled: it shows titleState.fieldText, so typed text appears only
    // after the view model updates the state from onTitleChanged.
    OutlinedTextField(
        value = titleState.fieldText,
        onValueChange = onTitleChanged,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
        label = { Text(stringResource(R.string.release_name_field)) },
        isError = titleState.isWarning,
        supportingText = { Text(if (titleState.isWarning) stringResource(R.string.release_create_no_name) else titleState.infoText) }
    )
}

/** On for a model release, off for a property release. */
@Composable
fun ReleaseTypeSwitch(isReleaseTypeToggled: Boolean, onToggle: (Boolean) -> Unit) {
    Text(stringResource(R.string.create_release_select_type), Modifier.padding(start = 16.dp, top = 16.dp))
    // The whole row is toggleable, so tapping the label flips the switch too. The Switch gets a
    // null handler, so only the row handles clicks.
    Row(Modifier.fillMaxWidth().toggleable(isReleaseTypeToggled, onValueChange = onToggle).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(if (isReleaseTypeToggled) R.string.create_release_model else R.string.create_release_property), Modifier.weight(1f))
        Switch(isReleaseTypeToggled, null)
    }
}

/** The model's age, gender and ethnicity. */
@Composable
fun ReleaseTypeOptions(viewModel: CreateReleaseViewModel) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.create_release_model_age))
        // Age and gender are single choice: a radio button is on when its text equals the field's
        // selectedValue.
        state.agesField.valueList.forEach { Choice(it, it == state.agesField.selectedValue) { viewModel.onAgeSelected(it) } }
        Text(stringResource(R.string.create_release_model_gender))
        state.gendersField.valueList.forEach { Choice(it, it == state.gendersField.selectedValue) { viewModel.onGenderSelected(it) } }
        Text(stringResource(R.string.create_release_model_ethnicity))
        // Ethnicities are checkboxes whose checked and enabled flags live in each item, so a
        // disabled item cannot be tapped and several can be checked.
        state.ethnicitiesField.valueList.forEach { item ->
            Row(Modifier.selectable(item.isSelected.value, item.isEnabled.value) { viewModel.onEthnicitySelected(item) }) {
                Checkbox(item.isSelected.value, null, enabled = item.isEnabled.value)
                Text(item.name, Modifier.padding(top = 12.dp))
            }
        }
        // One shared required-field message appears if any of the three fields reports an error.
        if (state.agesField.hasError || state.gendersField.hasError || state.ethnicitiesField.hasError) {
            Text(stringResource(R.string.common_form_field_required), color = MaterialTheme.colorScheme.error)
        }
    }
}

/** The notice that a release is a signed form; tapping it opens the paper forms. */
@Composable
fun PaperPreview(viewModel: CreateReleaseViewModel) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Text(stringResource(R.string.release_create_notice), Modifier.clickable { viewModel.onDownloadClicked() }.padding(16.dp))
}

@Composable
fun CreateReleaseDialogContent(dialogTitle: String, dialogMessage: String) {
    // Builds the content only; the caller supplies the dialog window around it.
    Card {
        Column(Modifier.padding(24.dp)) {
            Text(dialogTitle)
            Text(dialogMessage)
        }
    }
}

@Composable
private fun Choice(text: String, selected: Boolean, onClick: () -> Unit) {
    // The row takes the click and the RadioButton has no handler, so tapping the text or the
    // button selects the same way.
    Row(Modifier.selectable(selected, onClick = onClick)) {
        RadioButton(selected, null)
        Text(text, Modifier.padding(top = 12.dp))
    }
}
