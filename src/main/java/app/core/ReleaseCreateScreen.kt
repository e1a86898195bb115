package app.core

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The release form as a full screen: type, name, the model's details and the signed file. */
@Composable
fun ReleaseCreateScreen(viewModel: CreateReleaseBaseViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    var chooseSource by remember { mutableStateOf(false) }
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> viewModel.onFileSelected(uri) }
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) viewModel.onFileSelected(null) }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { action ->
            when (action) {
                is ImagePickerAction.SelectSourceAction -> chooseSource = true
                is ImagePickerAction.SelectPictureAction -> pickImage.launch("image/*")
                is ImagePickerAction.TakePhotoAction -> takePhoto.launch(action.uri)
                is ImagePickerAction.ShowToastAction -> Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.release_create_title))
        Choice(stringResource(R.string.create_release_model), state.isModelRelease) { viewModel.onModelReleaseChanged(true) }
        Choice(stringResource(R.string.create_release_property), !state.isModelRelease) { viewModel.onModelReleaseChanged(false) }
        OutlinedTextField(
            value = state.titleField.fieldText,
            onValueChange = viewModel::onTitleChanged,
            label = { Text(stringResource(R.string.release_name_field)) },
            isError = state.titleField.isWarning,
            supportingText = { Text(if (state.titleField.isWarning) stringResource(R.string.release_create_no_name) else state.titleField.infoText) }
        )
        if (state.isModelRelease) {
            Text(stringResource(R.string.create_release_model_age))
            state.agesField.valueList.forEach { Choice(it, it == state.agesField.selectedValue) { viewModel.onAgeSelected(it) } }
            Text(stringResource(R.string.create_release_model_gender))
            state.gendersField.valueList.forEach { Choice(it, it == state.gendersField.selectedValue) { viewModel.onGenderSelected(it) } }
            Text(stringResource(R.string.create_release_model_ethnicity))
            state.ethnicitiesField.valueList.forEach { item ->
                Row(Modifier.selectable(item.isSelected.value, item.isEnabled.value) { viewModel.onEthnicitySelected(item) }) {
                    Checkbox(item.isSelected.value, null, enabled = item.isEnabled.value)
                    Text(item.name, Modifier.padding(top = 12.dp))
                }
            }
            if (state.agesField.hasError || state.gendersField.hasError || state.ethnicitiesField.hasError) {
                Text(stringResource(R.string.common_form_field_required))
            }
        }
        Text(state.fileName)
        if (state.isFileError) Text(stringResource(R.string.release_create_no_upload_file))
        Button(onClick = viewModel::onPickFileClick) { Text(stringResource(R.string.release_create_upload_image)) }
        if (chooseSource) {
            Button(onClick = { chooseSource = false; viewModel.onImageSourceSelected(ImageSource2.IMAGE_SOURCE_GALLERY) }) { Text(stringResource(R.string.release_pick_gallery)) }
            Button(onClick = { chooseSource = false; viewModel.onImageSourceSelected(ImageSource2.IMAGE_SOURCE_CAMERA) }) { Text(stringResource(R.string.release_pick_camera)) }
        }
        if (state.isSubmitting) Text(stringResource(R.string.release_create_create_release))
        Button(onClick = viewModel::onSubmit, enabled = !state.isSubmitting) { Text(stringResource(R.string.release_create_submit_label)) }
    }
}

@Composable
private fun Choice(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.selectable(selected, onClick = onClick)) {
        RadioButton(selected, null)
        Text(text, Modifier.padding(top = 12.dp))
    }
}
