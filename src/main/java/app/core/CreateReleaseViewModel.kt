/*
 * Drives a release-creation form: it keeps the form in a state flow, updates it from UI callbacks,
 * and sends one-off picker and toast events through a shared flow. To pick a file, the user first
 * chooses a source, then either picks from the gallery or uses a camera file created here; a
 * permission result must pass before the camera is opened. Submitting validates the current
 * snapshot, builds a model from it, hands it to the create-release use case, then navigates back.
 * An upload observer started at construction reports creation progress, errors and success by
 * updating state and emitting toasts.
 */
package app.core

import android.Manifest
import android.net.Uri
import android.os.Build
import com.miririx.contributor.models.CreateReleaseModel
import com.miririx.contributor.models.CreateReleaseState
import com.miririx.contributor.models.ModelEthnicityItem
import com.miririx.contributor.models.OutlineTextFieldState
import com.miririx.contributor.models.SpinnerItemField
import com.miririx.ui.enums.ReleaseTypeEnum
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CreateReleaseViewModel(
    private val resourceProvider: ResourceProvider,
    private val navigationUseCase: MainNavigationUseCase,
    private val fileManager: FileManager,
    private val createReleaseUseCase: CreateReleaseUseCase,
    private val analyticsManager: AnalyticsManager,
) : CreateReleaseBaseViewModel() {

    companion object {
        /**
         * The most ethnicity items that can be selected at once; reaching it disables every
         * unselected item.
         */
        private const val MAX_SELECTIONS = 2
    }

    /**
     * Has no replay, so events emitted while nothing is collecting are dropped instead of queued.
     */
    private val eventFlow = MutableSharedFlow<ImagePickerAction>()
    override val events: SharedFlow<ImagePickerAction>
        get() = eventFlow.asSharedFlow()
    /**
     * Exposes only toast events, mapped to screen actions; source-selection and photo events are
     * left out of this stream.
     */
    val actionsFlow: Flow<CreateReleaseAction>
        get() = events.filterIsInstance<ImagePickerAction.ShowToastAction>().map { CreateReleaseAction.ShowToastMessage(it.message) }
    override val analyticsParams = NavigationTarget(ScreenType.RELEASES_CREATE)
    private val _uiState = MutableStateFlow(CreateReleaseFormState())
    override val uiState = _uiState.asStateFlow()

    /**
     * Camera target set by the camera branch of onImageSourceSelected and cleared by the gallery
     * branch; onPermissionResult and onFileSelected read it.
     */
    private var file: File? = null
    private var uri: Uri? = null

    /**
     * Fills the labels and spinner option lists from resources before observation starts, so
     * upload states always land on an initialised form.
     */
    init {
        _uiState.update {
            it.copy(
                fileName = resourceProvider.getString(StringResources2.no_file_selected),
                replaceFileLabel = resourceProvider.getString(StringResources2.uploads_pending_review_empty_action),
                agesField = SpinnerItemField(valueList = resourceProvider.getStringArray(ArrayResources.ages)),
                gendersField = SpinnerItemField(valueList = resourceProvider.getStringArray(ArrayResources.genders)),
                ethnicitiesField = SpinnerItemField(valueList = resourceProvider.getStringArray(ArrayResources.ethnicities)
                    .map { list -> ModelEthnicityItem(list) }),
                dialogTitle = resourceProvider.getString(R.string.release_create_create_release),
            )
        }
        // Starts collecting creation states for the lifetime of this view model.
        observeUploadState()
    }

    private val currentState: CreateReleaseFormState
        get() = _uiState.value

    override fun onNavigateBack() {
        navigationUseCase.goBack()
    }

    override fun onClose() {
        navigationUseCase.dismiss()
    }

    fun onCloseScreen() = onNavigateBack()

    fun onContinueClicked() = onSubmit()

    fun toggleReleaseType(toggled: Boolean) = onModelReleaseChanged(toggled)

    fun onUploadFile() = onPickFileClick()

    /** The paper release forms, to print and have signed. */
    fun onDownloadClicked() {
        navigationUseCase.clearSelection()
    }

    /**
     * Example: a 300-character title is cut to its first 225 characters, and the counter reads
     * "225/225".
     */
    override fun onTitleChanged(title: String) {
        // Titles are limited to 225 characters
        val trimmedTitle = if (title.length > 225) title.take(225) else title
        _uiState.update {
            it.copy(
                titleField = OutlineTextFieldState.COMPLETED(
                    trimmedTitle,
                    "${trimmedTitle.length}/225"
                )
            )
        }
    }

    override fun onModelReleaseChanged(modelRelease: Boolean) {
        _uiState.update { createRelease ->
            createRelease.copy(
                isModelRelease = modelRelease
            )
        }
    }

    override fun onAgeSelected(age: String) {
        _uiState.update { createRelease ->
            createRelease.copy(
                agesField = createRelease.agesField.copy(
                    selectedValue = age,
                    hasError = false
                )
            )
        }
    }

    /**
     * Toggles the tapped item in place on the item object, then recounts selections to enforce the
     * limit of two and rebuilds the comma-joined summary.
     */
    override fun onEthnicitySelected(ethnicity: ModelEthnicityItem) {
        ethnicity.isSelected.value = !ethnicity.isSelected.value
        var selectedCount = 0
        currentState.ethnicitiesField.valueList?.forEach { item ->
            if (item.isSelected.value) selectedCount++
        }
        // Reaching the limit also unchecks the disclaimer and locks the other items, e.g. picking
        // a second item disables all remaining ones.
        if (selectedCount == MAX_SELECTIONS) {
            _uiState.update { createRelease ->
                createRelease.copy(
                    isDisclaimerChecked = false
                )
            }
            setUnselectedEthnicitiesEnabled(false)
        }
        // On a deselect, recount; dropping from two to one re-enables the locked items.
        if (!ethnicity.isSelected.value) {
            selectedCount = 0
            currentState.ethnicitiesField.valueList?.forEach { item ->
                if (item.isSelected.value) selectedCount++
            }
            if (selectedCount == MAX_SELECTIONS - 1) {
                setUnselectedEthnicitiesEnabled(true)
            }
        }
        // joinToString's default separator gives a value such as "A, B" for two selected names.
        val selectedValue = currentState.ethnicitiesField.valueList?.filter {
            it.isSelected.value
        }?.joinToString { item -> item.name }

        _uiState.update { createRelease ->
            createRelease.copy(
                ethnicitiesField = createRelease.ethnicitiesField.copy(
                    selectedValue = selectedValue.toString(),
                    hasError = false
                )
            )
        }
    }

    override fun onGenderSelected(gender: String) {
        _uiState.update { createRelease ->
            createRelease.copy(
                gendersField = createRelease.gendersField.copy(
                    selectedValue = gender,
                    hasError = false
                )
            )
        }
    }

    override fun onPickFileClick() {
        // The UI answers this event by calling onImageSourceSelected.
        launch {
            eventFlow.emit(ImagePickerAction.SelectSourceAction.INSTANCE)
        }
    }

    override fun onImageSourceSelected(imageSource: ImageSource2) {
        launch {
            // The gallery path clears the camera target so that onFileSelected falls through to
            // importing the returned URI.
            if (imageSource == ImageSource2.IMAGE_SOURCE_GALLERY) {
                file = null
                uri = null
                eventFlow.emit(ImagePickerAction.SelectPictureAction.INSTANCE)
            } else {
                // For the camera, a file and its URI are created here and kept, so
                // onPermissionResult and onFileSelected can reuse them.
                file = fileManager.createCameraFile()
                uri = fileManager.getUriForFile(file!!)
                eventFlow.emit(ImagePickerAction.TakePhotoAction(uri!!))
            }
        }
    }

    override fun onPermissionResult(permissionResult: Map<String, Boolean>) {
        launch {
            // Reuses the URI prepared for the camera; the photo event is emitted only when
            // hasPermissions passes.
            if (hasPermissions(permissionResult)) {
                eventFlow.emit(
                    ImagePickerAction.TakePhotoAction(
                        uri!!
                    )
                )
            }
        }
    }

    /**
     * A missing entry is treated as not denied for storage but as not granted for the camera.
     * Example: below API 33 with storage false, the result is false even if the camera is granted;
     * on API 33+ only the camera entry decides.
     */
    override fun hasPermissions(permissions: Map<String, Boolean>): Boolean {
        val isReadExternalStorageDenied =
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == false
        val isBelowApi33 = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        // Storage permission only matters before API 33
        if (isReadExternalStorageDenied && isBelowApi33) return false
        val hasCameraPermission = permissions[Manifest.permission.CAMERA] == true
        return hasCameraPermission
    }

    /**
     * Failures in this block are caught and logged, leaving the state unchanged.
     */
    override fun onFileSelected(selectedUri: Uri?) {
        launch {
            runCatching {
                // When a camera file and URI are both held, that file is reported and selectedUri
                // is ignored.
                file.ifNotNull { selectedFile ->
                    uri.ifNotNull {
                        _uiState.update { createRelease ->
                            createRelease.copy(
                                fileName = selectedFile.name.orEmpty(),
                                filePath = selectedFile.path.orEmpty(),
                                replaceFileLabel = resourceProvider.getString(StringResources2.replace_file),
                                isFileError = false
                            )
                        }
                        return@launch
                    }
                }
                // A null URI ends the coroutine without touching the state; otherwise the URI is
                // imported through the file manager and its name and path are shown.
                val selectedImage = fileManager.importUri(selectedUri ?: return@launch)
                _uiState.update { createRelease ->
                    createRelease.copy(
                        fileName = selectedImage.name.orEmpty(),
                        filePath = selectedImage.path.orEmpty(),
                        replaceFileLabel = resourceProvider.getString(StringResources2.replace_file),
                        isFileError = false
                    )
                }
            }.onFailure { ErrorLogger.logError(it) }
        }
    }

    /**
     * Marks an empty title as a warning while keeping its text and counter; returns whether the
     * title is non-empty.
     */
    private fun validateTitle(createRelease: CreateReleaseFormState): Boolean {
        if (createRelease.titleField.fieldText.isEmpty()) {
            _uiState.update {
                it.copy(
                    titleField = OutlineTextFieldState.WARNING(
                        createRelease.titleField.fieldText,
                        createRelease.titleField.infoText
                    )
                )
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Checks all three spinners without stopping at the first failure, so every empty one is
     * flagged at once.
     */
    private fun validateSpinners(createRelease: CreateReleaseFormState): Boolean {
        var isValid = true

        if (createRelease.ethnicitiesField.selectedValue.isEmpty()) {
            isValid = false
            _uiState.update {
                it.copy(
                    ethnicitiesField = createRelease.ethnicitiesField.copy(hasError = true)
                )
            }
        }

        if (createRelease.agesField.selectedValue.isEmpty()) {
            isValid = false
            _uiState.update {
                it.copy(
                    agesField = createRelease.agesField.copy(hasError = true)
                )
            }
        }

        if (createRelease.gendersField.selectedValue.isEmpty()) {
            isValid = false
            _uiState.update {
                it.copy(
                    gendersField = createRelease.gendersField.copy(hasError = true)
                )
            }
        }
        return isValid
    }

    private fun validateFile(createRelease: CreateReleaseFormState): Boolean {
        // Sets the error flag in both directions, so a valid file also clears an earlier error.
        val isValid = createRelease.fileName.isNotEmpty() && createRelease.filePath.isNotEmpty()
        _uiState.update { currentState ->
            currentState.copy(isFileError = !isValid)
        }
        return isValid
    }

    /**
     * Each validator is called before the && so that its error flags are set even when an earlier
     * check failed. Example: with no file and an empty title, both show errors and the result is
     * false.
     */
    private fun validateForm(createRelease: CreateReleaseFormState): Boolean {
        var allFieldsValid = validateFile(createRelease)
        allFieldsValid = validateTitle(createRelease) && allFieldsValid

        // Ethnicity, age and gender are required only for model releases.
        if (createRelease.isModelRelease) {
            allFieldsValid = validateSpinners(createRelease) && allFieldsValid
        }
        return allFieldsValid
    }

    override fun onSubmit() {
        launch {
            // Validation reads a snapshot of the state; invalid forms stay on screen with their
            // error flags set.
            if (!validateForm(currentState)) return@launch
            val model = buildReleaseModel()
            createReleaseUseCase.createRelease(model)
            // The submitting flag is set by the observer's Creating state and cleared here once
            // createRelease returns, before leaving the screen.
            _uiState.update { createRelease ->
                createRelease.copy(
                    isSubmitting = false
                )
            }

            navigationUseCase.goBack()
        }
    }

    override fun onDisclaimerChecked(checked: Boolean) {
        _uiState.update { createRelease ->
            createRelease.copy(
                isDisclaimerChecked = checked
            )
        }
    }

    /**
     * Changes only items that are not selected, so selected items always stay enabled.
     */
    private fun setUnselectedEthnicitiesEnabled(isEnabled: Boolean) {
        currentState.ethnicitiesField.valueList?.filter {
            !it.isSelected.value
        }?.forEach {
            it.isEnabled.value = isEnabled
        }
    }

    private fun observeUploadState() {
        launch {
            createReleaseUseCase.observeUploads().collect(ObserveUploadsCollector())
        }
    }

    /**
     * Passes each creation state to handleCreateReleaseState.
     */
    private inner class ObserveUploadsCollector : FlowCollector<CreateReleaseState> {

        override suspend fun emit(value: CreateReleaseState) {
            handleCreateReleaseState(value)
        }
    }

    private suspend fun handleCreateReleaseState(createReleaseState: CreateReleaseState) {
        when (createReleaseState) {
            CreateReleaseState.Completed -> {}

            CreateReleaseState.Creating -> {
                _uiState.update { it.copy(isSubmitting = true) }
            }

            is CreateReleaseState.Error -> {
                // Network failures get the disconnected message; any other error gets the generic
                // failure toast.
                if (ErrorClassifier.isNetworkError(createReleaseState.throwable)){
                    eventFlow.emit(ImagePickerAction.ShowToastAction(
                        resourceProvider.getString(
                            R.string.common_disconnected_message
                        )
                    ))
                } else {
                    eventFlow.emit(
                        ImagePickerAction.ShowToastAction(
                            resourceProvider.getString(
                                StringResources2.release_create_failed
                            )
                        )
                    )
                }
            }

            is CreateReleaseState.Success -> {
                // Logs the new release's id under this screen's analytics target before showing
                // the success toast.
                analyticsManager.trackEvent(
                    AnalyticsEvent.EVENT_ACTION_RELEASE_CREATED,
                    mapOf("release_id" to createReleaseState.release.id),
                    analyticsParams
                )
                eventFlow.emit(
                    ImagePickerAction.ShowToastAction(
                        resourceProvider.getString(
                            StringResources2.release_create_succeeded
                        )
                    )
                )
            }

            is CreateReleaseState.UploadingFile -> {
                // Progress arrives on a 0–100 scale. Example: 45 gives isUploading true and
                // uploadProgress 0.45; 100 gives false and 1.0.
                _uiState.update {
                    it.copy(
                        isUploading = createReleaseState.progress < 100f,
                        uploadProgress = createReleaseState.progress / 100f
                    )
                }
            }
        }
    }

    private fun buildReleaseModel(): CreateReleaseModel {
        // Arguments are positional, so their order must match CreateReleaseModel's constructor;
        // the release type is MODEL or PROPERTY depending on the toggle.
        val modelRelease = CreateReleaseModel(
            currentState.filePath,
            currentState.releaseName,
            if (currentState.isModelRelease) ReleaseTypeEnum.MODEL else ReleaseTypeEnum.PROPERTY,
            currentState.selectedAge,
            currentState.selectedGender,
            currentState.selectedEthnicities
        )
        return modelRelease
    }
}
