/*
 * Renders the metadata editing screen from a view model whose StateFlows are collected as Compose
 * state. Data flows down from those flows into the layout, and every user action goes back up
 * through a view-model method. MetadataScreen adds a toolbar with a save action, then cross-fades
 * between loading, success, disconnected and error content. On success, SuccessStateView stacks
 * the form sections and a submit button. GeneralInfoView binds the description field and the
 * category and image-type dropdowns to the view model.
 */
package app.core

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Root composable of the screen. Here isSaving comes from the isSaveEnabled flow, not from
 * isMultipleEdit as in the composables below.
 */
@Composable
fun MetadataScreen(viewModel: BaseMetadataViewModel) {
    // Holds the current load state. Each new emission recomposes the screen and becomes the target
    // of the AnimatedContent below.
    val menuItems by viewModel.screenState.collectAsState()
    val isSaving by viewModel.isSaveEnabled.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // These three helpers run on every composition, before the layout is built, and each receives
    // the same view model.
    SendActionPerformedListener(viewModel)
    HandleUpdatePerformedEvent(viewModel)
    ObserveSaveMetadataLineState(viewModel)

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .pointerInput(Unit) {
                // A tap outside the fields hides the keyboard and clears the focus
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            }
    ) {
        // The save button's enabled flag and its text colour both follow isSaving. A disabled
        // button therefore shows in the outline colour rather than the primary colour.
        ToolbarView(
            stringResource(R.string.metadata_title),
            actions = {
                TextButton(
                    onClick = { viewModel.onSaveClicked() },
                    enabled = isSaving
                ) {
                    // Save label uses fixed styling: 18sp, semi-bold.
                    Text(
                        text = stringResource(R.string.action_save),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = if (isSaving) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                    )
                }
            },
            onPressBack = { viewModel.onBackPressed() },
        )

        // Keys on the whole load-state value. When it changes, the new content fades in over 400
        // ms while the old content fades out over 200 ms. Any state that is not LOADING, SUCCESS
        // or DISCONNECTED falls through to the generic server-error view.
        AnimatedContent(
            targetState = menuItems,
            transitionSpec = {
                fadeIn(animationSpec = tween(400)) togetherWith fadeOut(animationSpec = tween(200))
            },
            label = ""
        ) { loadState ->
            when (loadState) {
                is LoadState.LOADING -> LoadingCenteredComponent()
                is LoadState.SUCCESS -> SuccessStateView(viewModel)
                is LoadState.DISCONNECTED -> {
                    // Both the disconnected view and the error view retry by calling reload on the
                    // view model.
                    NoConnectionContent { viewModel.reload() }
                }
                else -> {
                    ErrorCenteredComponent(
                        title = stringResource(R.string.common_error_server_title),
                        subTitle = stringResource(R.string.common_error_server_message)
                    ) { viewModel.reload() }
                }
            }
        }
    }
}

/**
 * Lays out the loaded form. Here isSaving is bound to the isMultipleEdit flow, and the submit
 * button is shown only while that value is false.
 */
@Composable
fun SuccessStateView(viewModel: BaseMetadataViewModel) {
    val coroutineScope = rememberCoroutineScope()
    // Nullable three-way flag. When it is null, neither the release section nor the divider
    // appears. When it is false, only the release section appears, and when it is true, only the
    // divider appears.
    val changesDone: Boolean? by viewModel.changesDone.collectAsState()
    val isSaving: Boolean by viewModel.isMultipleEdit.collectAsState()
    val hasChanges: Boolean by viewModel.hasChanges.collectAsState()
    val isEdit: Boolean by viewModel.isEdit.collectAsState()
    // Button label is a literal rather than a string resource. It switches on hasChanges to match
    // the call chosen on click.
    val btnTxts = if (hasChanges) "Submit changes" else "Submit"

    // Vertical scrolling lets the stacked sections grow taller than the screen, with 32dp of
    // bottom padding after the last one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 32.dp)
    ) {
        MetadataHeader(viewModel)
        GeneralInfoView(viewModel)
        // The status section appears only while isEdit is true.
        if (isEdit) StatusMetadata(viewModel)
        // Release section sits above the download section, so it is placed before DownloadSection.
        if (changesDone == false) {
            ReleaseSection(viewModel)
        }
        DownloadSection(viewModel)
        // The divider follows the download section and replaces the release section when
        // changesDone is true.
        if (changesDone == true) {
            MetadataDivider()
        }

        // Submit button is omitted entirely, not just disabled, when isMultipleEdit is true.
        if (isSaving.not()) {
            Button(
                onClick = {
                    coroutineScope.launch {
                        // Runs in a coroutine from rememberCoroutineScope, which is cancelled when
                        // this composable leaves composition. The hasChanges value used is the one
                        // captured at the last composition, so it always matches the label shown.
                        if (hasChanges) {
                            viewModel.submitChanges()
                        } else {
                            viewModel.submit()
                        }
                    }
                },
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        bottom = 26.dp,
                        start = 16.dp,
                        end = 16.dp,
                    )
                    .height(48.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
            ) {
                Text(text = btnTxts, fontSize = 16.sp)
            }

        }
    }
}

/**
 * Builds the description field and the dropdowns, each driven by a view-model flow and reporting
 * selections back through its callback.
 */
@Composable
fun GeneralInfoView(viewModel: BaseMetadataViewModel) {
    val completionInfo: CompletionInfo by viewModel.completionInfo.collectAsState()
    val selectedImageType: String by viewModel.selectedImageType.collectAsState()
    val selectedCategoryOne: String by viewModel.selectedCategoryOne.collectAsState()
    val selectedCategoryTwo: String by viewModel.selectedCategoryTwo.collectAsState()
    val forceCloseCategory: Boolean by viewModel.forceCloseCategory.collectAsState()
    val isSaving: Boolean by viewModel.isMultipleEdit.collectAsState()
    val shouldSetImageTypes: Boolean by viewModel.isImageTypeVisible.collectAsState()

    // The description is marked as an error, and the required-field notice is shown, only when
    // completionInfo is the CompletedInfo subtype.
    val hasMultipleDescriptions = completionInfo is CompletionInfo.CompletedInfo
    val categories by viewModel.categories.collectAsState()
    val imageTypes by viewModel.imageTypes.collectAsState()

    Column(modifier = Modifier.fillMaxWidth()) {
        // Controlled field: its text is completionInfo.description, and every keystroke goes to
        // onDescriptionChanged. The field therefore shows only what the view model emits back. The
        // trailing text turns the error colour whenever isCompleted() returns false.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                ),
            value = completionInfo.description,
            onValueChange = { viewModel.onDescriptionChanged(it) },
            textStyle = LocalTextStyle.current.copy(fontSize = 16.sp),
            label = {
                Text(
                    if (isSaving) stringResource(R.string.metadata_multiple_descriptions)
                    else stringResource(R.string.metadata_description),
                    fontWeight = FontWeight.Medium
                )
            },
            trailingIcon = {
                Text(
                    text = completionInfo.getInfoText(),
                    fontWeight = FontWeight.Medium,
                    color = if (completionInfo.isCompleted()) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp)
                )
            },
            supportingText = {
                if (hasMultipleDescriptions) {
                    // Notice is a red asterisk prepended to the required-field string.
                    Text(
                        "*" + stringResource(R.string.common_form_field_required),
                        color = Color.Red
                    )
                }
            },
            isError = hasMultipleDescriptions,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                disabledContainerColor = MaterialTheme.colorScheme.background,
                errorBorderColor = Color.Red,
                errorLabelColor = Color.DarkGray,
                focusedBorderColor = MaterialTheme.colorScheme.outline,
                unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedLabelColor = MaterialTheme.colorScheme.onSurface,
                focusedLabelColor = MaterialTheme.colorScheme.onSurface,
                disabledTrailingIconColor = MaterialTheme.colorScheme.onSurface,
            ),
        )

        // In multiple-edit mode, both category dropdowns share one label resource. Otherwise each
        // dropdown gets its own label.
        val primaryCategoryHint = stringResource(
            if (isSaving) R.string.metadata_category_multiple_label
            else R.string.metadata_category_one_label
        )

        // The first category list excludes the second selection, and the second list excludes the
        // first, so the same category cannot be picked twice. Only this dropdown is closed by the
        // forceCloseCategory flow.
        spinnerTextView(
            hint = primaryCategoryHint,
            dropdownListItems = categories,
            forceClose = forceCloseCategory,
            initialText = selectedCategoryOne,
            excludedText = selectedCategoryTwo,
            onClickListener = { viewModel.onCategoryOneSelected(it) },
            showLabel = true,
            labelColor = MaterialTheme.colorScheme.onSurface,
        )

        val secondaryCategoryHint = stringResource(
            if (isSaving) R.string.metadata_category_multiple_label
            else R.string.metadata_category_two_label
        )

        // The secondary dropdown shows its label only once a primary category has been chosen,
        // meaning selectedCategoryOne is non-empty. It uses the dimmer onSurfaceVariant colour.
        spinnerTextView(
            hint = secondaryCategoryHint,
            dropdownListItems = categories,
            forceClose = false,
            initialText = selectedCategoryTwo,
            excludedText = selectedCategoryOne,
            onClickListener = { viewModel.onCategoryTwoSelected(it) },
            showLabel = selectedCategoryOne.isNotEmpty(),
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // Image-type dropdown appears only while isImageTypeVisible is true. It has no excluded
        // entry.
        if (shouldSetImageTypes) {
            val imageTypesHint = stringResource(
                if (isSaving) R.string.metadata_multiple_image_type
                else R.string.metadata_image_type
            )

            spinnerTextView(
                hint = imageTypesHint,
                dropdownListItems = imageTypes,
                forceClose = false,
                initialText = selectedImageType,
                onClickListener = { viewModel.onImageTypeSelected(it) },
                showLabel = true,
                labelColor = MaterialTheme.colorScheme.onSurface,
            )
        }

        // Keywords section always closes the form, after the optional image-type dropdown.
        KeywordsSection(viewModel)
    }
}
