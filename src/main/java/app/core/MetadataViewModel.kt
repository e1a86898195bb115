/*
 * Drives a metadata editing screen for one or more contributor uploads: it loads the uploads and a
 * sorted category list, builds a MetadataUpdateModel from them, and copies that model's values
 * into the state flows the UI observes. User edits go through the override handlers, which write
 * to the model and then refresh the matching flows through the update*State methods. Saving checks
 * the data with the verification use case before it persists anything. Submitting sends the first
 * upload to one of two submit calls, chosen by isAnimalFlow. An image classifier runs on the first
 * thumbnail after loading and can turn the releases flag on. Most methods need the model to be
 * loaded first.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle

import coil.Coil
import coil.request.ImageRequest

import com.miririx.api.contributor.models.ReleaseListRequest
import com.miririx.api.publicv2.exceptions.MediaUploadUpdateException
import com.miririx.api.publicv2.models.MediaUploadListUpdateResponse
import com.miririx.api.publicv2.models.MediaUploadSubmitResponse
import com.miririx.api.web.contributor.http.UrlBuilder
import com.miririx.contributor.models.KeywordEntryResultData
import com.miririx.contributor.models.MetadataUpdateModel
import com.miririx.contributor.models.ReleaseItem
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.contributor.models.VerifiedSubmitData
import com.miririx.contributor.models.VerifiedTitleErrorState
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.MediaUploadMetadata
import com.miririx.ui.models.MiniRelease
import com.miririx.ui.models.Release
import com.miririx.ui.models.mappers.common.MediaUploadMapper
import com.miririx.ui.models.mappers.contributor.MediaTypeEnumMapper
import com.miririx.ui.models.mappers.contributor.ReleaseMapper

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MetadataViewModel(
    arguments: Bundle,
    private val mediaUploadRepository: UploadMetadataLoader,
    private val saveUploadMetadataUseCase: SaveUploadMetadataUseCase,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val mediaCategoryListUseCase: MediaCategoryListUseCase,
    private val contributorAnalyticsManager: AnalyticsManager2,
    private val submitUpdatedUploadUseCase: SubmitUpdatedUploadUseCase,
    private val releaseListUseCase: ReleaseListUseCase,
    private val homeNavigationUseCase: MainNavigationUseCase,
    private val connectionManager: ConnectionManager,
    private val verifySubmitDataUseCase: VerifySubmitDataUseCase,
) : BaseMetadataViewModel() {
    /**
     * Null until loadUploadsAndCategories builds it, and set back to null by resetMetadataState.
     * Every requireMetadataModel call throws a NullPointerException while it is null.
     */
    private var metadataModel: MetadataUpdateModel? = null
    /**
     * Kept so saveMetadata can rebuild the model with the same category list after a successful
     * save.
     */
    private var fullCategories: List<Category> = listOf()
    /**
     * Assigned in init through initDetector, so onCleared can close it without a check.
     */
    private lateinit var objectDetectorHelper: TfliteImageClassifier

    /**
     * The last selection passed to applyMediaSelection. retryUpload reloads it, and saveMetadata
     * evicts each of its upload ids from the repository.
     */
    private var mediaItems: List<SimpleUploadItem> = listOf()
    override val descriptionStateFlow: MutableStateFlow<CompletionInfo> =
        MutableStateFlow(CompletionInfo.CompletedInfo("", "0/200"))
    /**
     * The same flow instance is handed to each MetadataUpdateModel this class builds, and
     * onBackPressed reads it to decide between the discard dialog and going back.
     */
    override val hasChangesFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val categoriesFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    /**
     * The label format matches what updateKeywordsState emits for zero keywords on a single
     * upload.
     */
    override val keywordsStateFlow: MutableStateFlow<CompletionInfo> =
        MutableStateFlow(
            CompletionInfo.Progress(
                "",
                "0/7 (max 50)"
            )
        )
    override val keywordsFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    override val objectDetectedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val multipleKeywordsFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    override val adultFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val imageTypesFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    override val imageTypeVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val imageTypeFlow: MutableStateFlow<String> = MutableStateFlow("")
    override val secondaryCategoryFlow: MutableStateFlow<String> = MutableStateFlow("")
    override val primaryCategoryFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Starts as true, which editorial state of the loaded model overwrites through
     * updateEditorialState.
     */
    override val editorialFlow: MutableStateFlow<Boolean?> = MutableStateFlow(true)
    override val saveStateFlow: MutableStateFlow<SaveMetadataState> =
        MutableStateFlow(SaveMetadataState.Idle)
    override val releasesFlow: MutableStateFlow<List<ReleaseItem>> = MutableStateFlow(listOf())
    override val multipleReleasesFlow: MutableStateFlow<List<ReleaseItem>> = MutableStateFlow(listOf())
    override val hasReleasesFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val thumbnailsFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    override val descriptionFlow: MutableStateFlow<String> = MutableStateFlow("")
    override val showDiscardDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val categoryErrorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isMultipleMediaFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isAnimalFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val editorialOffFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val metadataEventFlow: MutableStateFlow<ReleaseEvent> =
        MutableStateFlow(ReleaseEvent.Idle)
    override val navigationTarget: NavigationTarget = NavigationTarget(ScreenType.SUBMISSIONS_DETAIL)
    override var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
        private set
    override val loadStateFlow: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.LOADING.INSTANCE)
    /**
     * Maps a release id to its full Release. It supplies display names in toReleaseItems, the
     * preselected list in onReleasesClicked and the releases reported to analytics on submit.
     */
    private val releaseMap = mutableMapOf<String, Release>()

    companion object {}

    init {
        // The fragment arguments carry the upload ids, the media type and the isReturned flag.
        val request = MetadataFragmentArgs.fromBundle(arguments)
        // Starts the first load here, so the screen begins in the LOADING state with no model.
        applyMediaSelection(request.uploadItems, request.mediaType)
        isAnimalFlow.tryEmit(request.isReturned)
        // Only a returned video gives false. For example, isReturned = true with VIDEO gives false
        // || false = false, while any other media type or a non-returned upload gives true.
        val isNotEditorial = !request.isReturned || request.mediaType != MediaTypeEnum.VIDEO
        editorialOffFlow.tryEmit(isNotEditorial)

        contributorAnalyticsManager.trackScreen(navigationTarget)
        initDetector()
    }

    override fun onKeywordsClicked() {
        // Throws if called before the uploads have loaded.
        homeNavigationUseCase.addKeywords(requireMetadataModel().formKeywordEntryData())
    }

    override fun onReleasesClicked() {
        // Release ids missing from releaseMap are dropped by mapNotNull, so only releases whose
        // details were fetched or selected are preselected.
        homeNavigationUseCase.showPreselected(requireMetadataModel().selectedReleases.mapNotNull { releaseMap[it] })
    }


    private fun initDetector() {
        // The listener created here routes each classification result to onObjectDetected.
        objectDetectorHelper = TfliteImageClassifier(
            resourceProvider.getContext(),
            createImageSelectionListener()
        )
    }

    private fun onObjectDetected(detected: Boolean) {
        objectDetectedFlow.value = detected
        // A detected result turns the releases flag on when no releases are attached yet. Passing
        // false here does not clear the flag.
        if (detected && releasesFlow.value.isEmpty()) {
            hasReleasesFlow.tryEmit(true)
        }
    }


    /**
     * For IMAGE the first list entry is the photo label and the second is the illustration label;
     * updateSelectedImageType relies on that order. Other media types hide the selector and leave
     * the list empty.
     */
    private fun setMediaTypeDefaults(mediaType: MediaTypeEnum) {
        val imageTypes: List<String>
        if (mediaType == MediaTypeEnum.IMAGE) {
            imageTypeFlow.value = resourceProvider.getString(com.miririx.contributor.R.string.metadata_photo)
            imageTypeVisibleFlow.value = true
            imageTypes = listOf(
                resourceProvider.getString(com.miririx.contributor.R.string.metadata_photo),
                resourceProvider.getString(com.miririx.contributor.R.string.metadata_is_illustration)
            )
        } else {
            imageTypeVisibleFlow.value = false
            imageTypeFlow.value = ""
            imageTypes = listOf()
        }
        imageTypesFlow.value = imageTypes
    }

    override fun getEditorialState() {
        // Only hides the discard dialog; editorial state itself is not read or changed here.
        showDiscardDialogFlow.value = false
    }


    // Runs the object detector on the first thumbnail
    private fun launchObjectDetection(): Job = viewModelScope.launch {
        // Runs after loadUploadsAndCategories has emitted the thumbnails, so it reads the list for
        // the current selection.
        val url = thumbnailsFlow.value.first()

        val request = ImageRequest.Builder(resourceProvider.getContext())
            .data(url)
            .build()
        val imageLoader = Coil.imageLoader(resourceProvider.getContext())
        // When the image loader returns no drawable the detection is skipped and
        // objectDetectedFlow keeps its last value.
        val drawable = imageLoader.execute(request).drawable ?: return@launch
        // copy with ARGB_8888 gives the classifier a bitmap in that fixed configuration, whatever
        // the drawable's own bitmap used. Passing false makes the copy immutable.
        val bitmap = toBitmapFromDrawable(drawable).copy(Bitmap.Config.ARGB_8888, false)
        objectDetectorHelper.classifyAndNotify(bitmap!!)
    }

    private fun hasCategory(): Boolean {
        // Also sets categoryErrorFlow, so calling this marks a missing primary category in the UI
        // as a side effect.
        val hasCategory = requireMetadataModel().getFistCategoryName() != null
        categoryErrorFlow.value = !hasCategory
        return hasCategory
    }

    private fun hasDescription(): Boolean {
        val desc =
            requireMetadataModel().description.safeValue
        val descLength = desc.length
        // An empty description publishes a completed state with the counter "0/2048". A non-empty
        // one leaves the description state as it is.
        return if (descLength == 0) {
            descriptionStateFlow.value =
                CompletionInfo.CompletedInfo(desc, "$descLength/2048")
            false
        } else {
            true
        }
    }

    private fun keywordsValid(
        multipleMedia: Boolean = false
    ): Boolean {
        val keywords = requireMetadataModel().keywords
        // With several uploads only an upper bound applies: more than 50 is invalid. With one
        // upload the valid range is 7 to 50. For example, 5 keywords or 51 keywords are invalid,
        // and 7 or 50 are valid.
        val invalidKeywordNumber =
            if (multipleMedia) keywords.size > 50 else 7 > keywords.size || keywords.size >= 51

        if (invalidKeywordNumber) {
            val kwValue: String = keywords.joinToString(", ")
            // Above 50 the counter drops the "/7" part. For example, 51 keywords show "51 (max
            // 50)", while 5 keywords show "5/7 (max 50)".
            val kwCounter: String = if (keywords.size > 50) {
                "${keywords.size} (max 50)"
            } else {
                "${keywords.size}/7 (max 50)"
            }
            val kwCounterColor: String = if (keywords.size > 50) {
                resourceProvider.getString(com.miririx.contributor.R.string.metadata_num_keywords)
            } else {
                resourceProvider.getString(com.miririx.contributor.R.string.metadata_keywords_default)
            }
            // With several uploads the count is checked but no keyword state is emitted.
            if (!multipleMedia) {
                keywordsStateFlow.tryEmit(
                    CompletionInfo.CompletedInfo(
                        kwValue,
                        kwCounter,
                        kwCounterColor
                    )
                )
            }

        }

        // For multiple media the method returns the result without publishing any keyword state.
        return !invalidKeywordNumber
    }

    fun createImageSelectionListener() =
        TfliteImageClassifier.ClassifierListener { result -> onObjectDetected(result)
    }

    private fun toBitmapFromDrawable(drawable: Drawable): Bitmap {
        // A BitmapDrawable with a bitmap is returned as is, with no drawing.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        // Drawables with no intrinsic size (width or height of zero or less) are drawn into a 1x1
        // bitmap instead.
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun composeErrorMessage(
        items: List<MediaUpload>,
        failureReasons: Map<String, Throwable>
    ): String {
        val itemCount = items.size
        // The plural resource receives the count twice: once to pick the plural form and once as
        // its format argument.
        var message = resourceProvider.getQuantityString(
            com.miririx.contributor.R.plurals.metadata_media_save_failed,
            itemCount,
            itemCount
        )
        if (itemCount == 0) {
            return message
        }
        // A single failed item whose failure message contains "not found" gets the dedicated
        // media-not-found text in place of the plural message.
        if (itemCount == 1) {
            // Failure reasons are keyed by upload metadata id; a null id is looked up as an empty
            // string.
            val throwable = failureReasons[items[0].metadata.id.orEmpty()]
            if (throwable?.message?.contains("not found") == true) {
                message = resourceProvider.getString(com.miririx.contributor.R.string.metadata_media_not_found)
            }
        }
        // Each failure reason is folded into the message in turn, and each fold receives the
        // result of the one before, so the final text depends on the order of the map's values.
        failureReasons.values.forEach { throwable ->
            message = ErrorMessageMapper.foldError(resourceProvider, throwable, message)
        }
        return message
    }

    override fun navigateBack() {
        homeNavigationUseCase.goBack()
    }

    fun isSubmitReady(): Boolean {
        // The infix and evaluates all three checks even when one fails, so the description,
        // category and keyword error states are all published in one pass.
        val isValid = hasDescription() and hasCategory() and keywordsValid(isMultipleMediaFlow.value)
        return isValid
    }


    private fun requireMetadataModel(): MetadataUpdateModel =
        metadataModel!!

    /**
     * Resets the old model and release cache before loading, so nothing from the previous
     * selection shows while the new one loads.
     */
    fun applyMediaSelection(items: Array<SimpleUploadItem>, mediaType: MediaTypeEnum) {
        mediaItems = items.toList()
        this.mediaType = mediaType
        resetMetadataState()
        setMediaTypeDefaults(mediaType)
        loadUploads(mediaItems)
    }

    override fun onModelReleaseClicked() {
        homeNavigationUseCase.openUrl(
            UrlBuilder.buildModelReleaseInfoUrl(
                localeProvider.getLanguage()
            )
        )
    }


    /**
     * Callable again for retries. It first puts the screen back into LOADING.
     */
    fun loadUploads(items: List<SimpleUploadItem>) {
        loadStateFlow.tryEmit(LoadState.LOADING.INSTANCE)
        viewModelScope.launch {
            try {
                val categories = mediaCategoryListUseCase.fetchSortedCategories(
                    mediaType,
                    SortOrder.ASCENDING
                )
                // Uploads for which the repository returns null are dropped, so the model can hold
                // fewer uploads than were requested.
                val uploadItems = items.mapNotNull { item ->
                    mediaUploadRepository.getMediaUpload(
                        item.uploadId,
                        MediaTypeEnumMapper.from(mediaType)!!,
                        false
                    )
                }
                // The model and every state flow are filled before object detection starts,
                // because detection reads thumbnailsFlow and may change hasReleasesFlow.
                loadUploadsAndCategories(uploadItems, categories)
                launchObjectDetection()
            } catch (throwable: Throwable) {
                // Any failure in fetching categories, uploads or releases ends here. Connection
                // loss maps to DISCONNECTED and everything else maps to ERROR.
                if (ErrorClassifier.isDisconnected(throwable)) {
                    loadStateFlow.emit(LoadState.DISCONNECTED.INSTANCE)
                } else {
                    loadStateFlow.emit(LoadState.ERROR.INSTANCE)
                }
            }
        }
    }

    override fun onFirstCategorySelected(category: String) {
        categoryErrorFlow.value = false
        primaryCategoryFlow.value = category
        requireMetadataModel().setFistCategoryName(category)
    }

    override fun setEditorialOn() {
        editorialFlow.tryEmit(true)
        requireMetadataModel().isEditorial = true
    }

    override fun setAdultValue(isAdult: Boolean) {
        adultFlow.tryEmit(isAdult)
        requireMetadataModel().isAdult = isAdult
    }

    override fun setEditorialOff() {
        editorialFlow.tryEmit(false)
        requireMetadataModel().isEditorial = false
    }

    fun hasChangedMetadata(): Boolean {
        return requireMetadataModel().isMultipleMedia && requireMetadataModel().hasChangedDescription()
    }


    override fun onImageTypeSelected(selectedImageType: String) {
        imageTypeFlow.value = selectedImageType
        // Only an exact match with the illustration label sets true; any other string, including
        // the photo label, sets false.
        requireMetadataModel().isIllustration =
            resourceProvider.getString(com.miririx.contributor.R.string.metadata_is_illustration) == selectedImageType
    }

    fun showDiscardDialog() {
        showDiscardDialogFlow.value = true
    }

    override fun onSecondCategorySelected(category: String) {
        secondaryCategoryFlow.value = category
        requireMetadataModel().setSecondCategoryName(category)
    }

    override fun clearDescription() {
        descriptionFlow.tryEmit("")
    }

    /**
     * Despite the name, this only puts the save state back to Idle.
     */
    override fun clearCategories() {
        saveStateFlow.tryEmit(SaveMetadataState.Idle)
    }

    override fun removeKeyword(keyword: String) {
        requireMetadataModel().removeKeyword(keyword)
        updateKeywordsState()
    }

    override fun removeRelease(releaseId: String) {
        requireMetadataModel().removeRelease(releaseId)
        updateReleasesState()
    }

    fun updateReleasesState() {
        releasesFlow.value =
            toReleaseItems(requireMetadataModel().releases)
        multipleReleasesFlow.value =
            toReleaseItems(requireMetadataModel().multipleReleases)
        // A detected object keeps the flag on while the model has no releases. Otherwise the flag
        // mirrors the model, so the flag goes off when releases exist and nothing was detected.
        if (objectDetectedFlow.value && !requireMetadataModel().hasReleases) {
            hasReleasesFlow.tryEmit(true)
        } else {
            hasReleasesFlow.tryEmit(requireMetadataModel().hasReleases)
        }
    }

    override fun onReleasesSelected(releases: List<Release>) {
        // Unlike most handlers, this returns quietly when no model is loaded instead of throwing.
        metadataModel ?: return
        // Only ids not yet cached are added, so entries fetched by loadReleaseList are kept. Each
        // selected release must have a non-null id.
        releaseMap.putAll(releases.filter { !releaseMap.containsKey(it.id) }
            .map { it.id!! to it })
        requireMetadataModel().updateReleases(releases)

        updateReleasesState()
    }

    fun updateEditorialState() {
        val editorial = requireMetadataModel().isEditorial
        editorialFlow.tryEmit(editorial)
    }

    override fun onDescriptionChanged(description: String) {
        // Input longer than 2048 characters is cut to its first 2048. For example, a
        // 2100-character paste is stored as 2048 characters with the label "2048/2048".
        val newDesc = if (description.length > 2048) description.substring(0, 2048) else description
        val descLength = newDesc.length

        requireMetadataModel().description.updateValue(newDesc)
        descriptionStateFlow.tryEmit(
            CompletionInfo.Progress(
                newDesc,
                "$descLength/2048"
            )
        )
    }

    override fun onUploadThumbnailClicked(position: Int) {
        val uploads = requireMetadataModel().uploads
        // The 480 thumbnail is preferred when it is present and non-empty; otherwise the plain
        // thumbnail URL is used, or an empty string.
        val imagePaths = uploads.map { it.thumb480Url?.takeIf { it.isNotEmpty() } ?: it.thumbUrl.orEmpty() }
        homeNavigationUseCase.showMediaUrls(imagePaths, position)
    }

    fun updateDescriptionState() {
        val desc = requireMetadataModel().description.safeValue
        val descLength = desc.length
        descriptionStateFlow.tryEmit(
            CompletionInfo.Progress(
                desc,
                "$descLength/2048"
            )
        )
    }

    fun updateSelectedImageType() {
        // The list is empty for non-image media, so the image type is left alone there.
        if (imageTypesFlow.value.isNotEmpty()) {
            val isIllustration = requireMetadataModel().isIllustration

            // A null isIllustration gives an empty selection. true picks index 1, the illustration
            // label, and false picks index 0, the photo label.
            imageTypeFlow.value = (isIllustration?.let {
                if (isIllustration) {
                    imageTypesFlow.value[1]
                } else {
                    imageTypesFlow.value[0]
                }
            } ?: "")
        }
    }

    /**
     * Unlike submitAllMetadata, this path submits without running verifyAndSubmit first.
     */
    override fun submitMetadata() {
        if (!isSubmitReady()) {
            return
        }
        metadataEventFlow.tryEmit(ReleaseEvent.Loading)
        viewModelScope.launch {
            try {
                // Only the first upload is submitted, with the first entry of the updated metadata
                // list written onto it before mapping.
                val moditem = requireMetadataModel().uploads.first()
                moditem.metadata = requireMetadataModel().updatedMetadataList().first()
                val result: MediaUploadSubmitResponse =
                    MediaUploadMapper.getMapToApiModel(moditem)!!.let { if (isAnimalFlow.value) submitUpdatedUploadUseCase.updateAndResubmit(it) else submitUpdatedUploadUseCase.updateAndSubmit(it) }
                // A non-empty successIds list counts as success. Otherwise the batch and item
                // errors in the response become the message shown.
                if (result.successIds.isNotEmpty()) {
                    val metadata = moditem.metadata
                    val successfullyUpdatedReleases =
                        releaseMap.filter { release -> moditem.metadata.releases.any { release.key == it.id } }
                    contributorAnalyticsManager.trackUploadEvent(
                        EventAction.EVENT_ACTION_PRODUCT_SUBMITTED,
                        moditem,
                        metadata,
                        successfullyUpdatedReleases.values.toList(),
                        listOf(),
                        navigationTarget
                    )
                    metadataEventFlow.emit(ReleaseEvent.Success(listOf(moditem)))
                } else {
                    val errors = SubmitErrors(result.batchErrors, result.itemErrors)
                    val errorMessage = errors.toMessage(resourceProvider)
                    metadataEventFlow.emit(ReleaseEvent.ExportFailure(errorMessage))

                }
            } catch (e: Throwable) {
                // Exceptions from mapping or the network land here. Connection loss gives
                // Disconnect, and other errors give their own message or the generic error text.
                if (ErrorClassifier.isDisconnected(e)) {
                    metadataEventFlow.emit(ReleaseEvent.Disconnect)
                } else {
                    val fallback = resourceProvider.getString(com.miririx.contributor.R.string.common_error)
                    metadataEventFlow.emit(ReleaseEvent.ExportFailure(e.message ?: fallback))
                }
            }
        }
    }

    fun updateKeywordsState() {
        val multipleMedia = isMultipleMediaFlow.value

        val selectedKeywords = requireMetadataModel().keywords.toList()

        val kwValue = selectedKeywords.joinToString(", ")
        // Multiple media shows a fixed "-/50" label. One upload shows progress toward 7 until it
        // is reached. For example, 3 keywords give "3/7 (max 50)" and 12 give "12 (max 50)".
        val kwLabel = when {
            multipleMedia -> "-/50"
            selectedKeywords.size < 7 -> "${selectedKeywords.size}/7 (max 50)"
            else -> "${selectedKeywords.size} (max 50)"
        }
        keywordsFlow.tryEmit(selectedKeywords.toList())
        keywordsStateFlow.tryEmit(CompletionInfo.Progress(kwValue, kwLabel))
        // The list shared across several uploads is only published when more than one upload is
        // loaded.
        if (multipleMedia) {
            val multiKeywordsList = requireMetadataModel().multipleKeywords
            multipleKeywordsFlow.tryEmit(multiKeywordsList.toList())
        }
    }

    /**
     * Flips the releases flag and returns its new value, read back from the flow.
     */
    override fun toggleKeywordsFlag(): Boolean {
        val isOn = !hasReleasesFlow.value
        hasReleasesFlow.tryEmit(isOn)
        return hasReleasesFlow.value
    }

    fun updateAdultState() {
        val isAdult = requireMetadataModel().isAdult
        adultFlow.tryEmit(isAdult)
    }

    override fun saveMetadata() {
        launchCoroutine {
            saveStateFlow.emit(SaveMetadataState.Loading)
            // Holds the metadata as edited, one entry per upload. Verification and the save call
            // both receive this list.
            val moditem = requireMetadataModel().updatedMetadataList()
            val isValid = verifyAndSubmit(moditem) { message, _ ->
                saveStateFlow.emit(SaveMetadataState.Failure(message))
            }
            if (!isValid) {
                return@launchCoroutine
            }

            // isAnimalFlow holds the isReturned argument and is passed on to choose the save
            // behaviour.
            val task = saveUploadMetadataUseCase.execute(moditem, isAnimalFlow.value)
            if (task is ApiResult.Found) {
                val model = task.data
                contributorAnalyticsManager.trackEvent(EventAction.EVENT_ACTION_PRODUCT_SAVED)
                // The saved values are the new starting point, and the uploads' cached copies are
                // stale.
                mediaItems.forEach { mediaUploadRepository.remove(it.uploadId) }
                // zip stops at the shorter list, so uploads without a returned entry keep their
                // old metadata. Each upload gets its own clone of the saved metadata.
                requireMetadataModel().uploads.zip(model) { upload, metadata -> upload.metadata = metadata.clone() }
                // Rebuilding the model from the updated uploads sets the saved values as the new
                // baseline for change tracking.
                metadataModel = MetadataUpdateModel(requireMetadataModel().uploads, fullCategories, hasChangesFlow)
                saveStateFlow.emit(SaveMetadataState.Saved(model))
            }
            // Results that are neither Found nor Failure emit nothing, and the save state stays at
            // Loading.
            if (task is ApiResult.Failure) {
                val throwable = task.error
                val customMessage = when {
                    ErrorClassifier.isDisconnected(throwable) -> resourceProvider.getString(com.miririx.contributor.R.string.common_disconnected_message)
                    // An update exception carries the failed uploads and their reasons, which
                    // composeErrorMessage turns into one message.
                    throwable is MediaUploadUpdateException -> {
                        val response: MediaUploadListUpdateResponse = throwable.mediaUpdateResponse
                        composeErrorMessage(
                            MediaUploadMapper.toUiModels(response.failedUploads),
                            response.failureReasons
                        )
                    }

                    else -> {
                        // Other failures use the plural failure text for the number of uploads in
                        // the model.
                        val itemCount = requireMetadataModel().uploads.size
                        resourceProvider.getQuantityString(
                            com.miririx.contributor.R.plurals.metadata_media_save_failed,
                            itemCount,
                            itemCount
                        )
                    }
                }
                saveStateFlow.emit(SaveMetadataState.Failure(customMessage))
            }
        }
    }

    override fun submitAllMetadata() {
        launchCoroutine {
            // Invalid input returns before any event, and the field checks have already published
            // their error states.
            if (!isSubmitReady()) {
                return@launchCoroutine
            }
            metadataEventFlow.tryEmit(ReleaseEvent.Loading)
            val moditem = requireMetadataModel().updatedMetadataList()
            val isValid = verifyAndSubmit(moditem) { message, _ ->
                metadataEventFlow.emit(ReleaseEvent.ExportFailure(message))
            }
            if (!isValid) {
                return@launchCoroutine
            }
            try {
                val item = requireMetadataModel().uploads.first()
                // The first verified metadata entry is written onto the first upload; any later
                // uploads are not sent here.
                item.metadata = moditem.first()
                val result: MediaUploadSubmitResponse =
                    MediaUploadMapper.getMapToApiModel(item)!!.let { if (isAnimalFlow.value) submitUpdatedUploadUseCase.updateAndResubmit(it) else submitUpdatedUploadUseCase.updateAndSubmit(it) }
                if (result.successIds.isNotEmpty()) {
                    val metadata = item.metadata
                    val successfullyUpdatedReleases =
                        releaseMap.filter { release -> item.metadata.releases.any { release.key == it.id } }
                    contributorAnalyticsManager.trackUploadEvent(
                        EventAction.EVENT_ACTION_PRODUCT_SUBMITTED,
                        item,
                        metadata,
                        successfullyUpdatedReleases.values.toList(),
                        listOf(),
                        navigationTarget
                    )
                    metadataEventFlow.emit(ReleaseEvent.Success(listOf(item)))
                } else {
                    val errors = SubmitErrors(result.batchErrors, result.itemErrors)
                    val errorMessage = errors.toMessage(resourceProvider)

                    metadataEventFlow.emit(ReleaseEvent.ExportFailure(errorMessage))
                }
            } catch (e: Throwable) {
                if (ErrorClassifier.isDisconnected(e)) {
                    metadataEventFlow.emit(ReleaseEvent.Disconnect)
                } else {
                    val fallback = resourceProvider.getString(
                        com.miririx.contributor.R.string.common_error)
                    metadataEventFlow.emit(ReleaseEvent.ExportFailure(e.message ?: fallback))
                }
            }
        }
    }

    override fun retryUpload() {
        // When offline, no load is attempted and the screen shows the disconnected state at once.
        if (!checkConnection(false)) {
            loadStateFlow.tryEmit(LoadState.DISCONNECTED.INSTANCE)
            return
        }
        // An empty selection leaves the load state unchanged.
        if (mediaItems.isNotEmpty()) {
            loadUploads(mediaItems)

        }

    }

    override fun onKeywordsResult(keywordsResult: KeywordEntryResultData) {
        // Returns quietly if no model is loaded, so a late keyword result after a reset is
        // dropped.
        metadataModel ?: return
        requireMetadataModel().onKeywordsResult(keywordsResult)
        updateKeywordsState()
    }

    override fun onCleared() {
        super.onCleared()
        objectDetectorHelper.close()
    }

    fun resetMetadataState() {
        releaseMap.clear()
        categoryErrorFlow.tryEmit(false)
        hasReleasesFlow.tryEmit(false)
        // Clearing the model makes requireMetadataModel throw until the next load finishes.
        metadataModel = null
    }

    private suspend fun loadUploadsAndCategories(
        uploads: List<com.miririx.api.common.models.MediaUpload<*>>,
        categories: List<Category>,
    ) {
        fullCategories = categories
        categoriesFlow.value = categories.map { it.name.orEmpty() }
        // The mutable list is handed to MetadataUpdateModel and shared with it.
        val uploadModels = MediaUploadMapper.toUiModels(uploads).toMutableList()
        // Thumbnail URLs follow the same 480-first rule as onUploadThumbnailClicked.
        thumbnailsFlow.tryEmit(uploadModels.map { model ->
            model.thumb480Url?.takeIf { it.isNotEmpty() } ?: model.thumbUrl.orEmpty()
        })
        metadataModel = MetadataUpdateModel(
            uploadModels,
            categories,
            hasChangesFlow
        )
        // Emitted before updateKeywordsState, which reads this flow to pick the label format.
        isMultipleMediaFlow.tryEmit(requireMetadataModel().isMultipleMedia)
        // Fills releaseMap before the other states are refreshed, so release names resolve on
        // first display.
        loadReleaseList()
        updateEditorialState()
        updateDescriptionState()
        updateKeywordsState()
        updateCategoryState()
        updateAdultState()
        updateSelectedImageType()
        // SUCCESS comes last, so the UI only leaves LOADING once every flow above holds the new
        // values.
        loadStateFlow.emit(LoadState.SUCCESS.INSTANCE)
    }

    private suspend fun loadReleaseList() {
        val releaseIds = requireMetadataModel().allReleaseIds
        // Asks for every id on a single page by using the id count as the page size.
        val request = ReleaseListRequest(
            releaseIds,
            true,
            workflowStatus = ApiWorkflowState.INGESTED,
            page = 1,
            perPage = releaseIds.size
        )
        val list = releaseListUseCase.fetchReleases(request) as List<com.miririx.api.contributor.models.Release>
        // Replaces the whole cache, so releases cached from earlier selections do not remain.
        releaseMap.clear()
        releaseMap.putAll(with(ReleaseMapper) { list.toUiModels() }.map { it.id!! to it })
        updateReleasesState()
    }

    fun updateCategoryState() {
        // Missing category names leave the current flow values as they are rather than clearing
        // them.
        requireMetadataModel().getFistCategoryName()?.let {
            primaryCategoryFlow.value = it
        }
        requireMetadataModel().getSecondCategoryName()?.let {
            secondaryCategoryFlow.value = it
        }
    }


    override fun onBackPressed() {
        if (hasChangesFlow.value) {
            showDiscardDialog()
        } else {
            navigateBack()
        }
    }

    // Returns false when validation failed and the failure was reported through onValidationFailed
    private suspend fun verifyAndSubmit(
        uploads: List<MediaUploadMetadata>,
        onValidationFailed: suspend (String, Boolean) -> Unit,
    ): Boolean {
        // Two empty lists are passed for the middle arguments. The last flag is true only when
        // several uploads are loaded and the description changed.
        val verified = verifySubmitDataUseCase.verify(
            uploads,
            emptyList(),
            emptyList(),
            hasChangedMetadata()
        )
        // Any result other than Found lets the caller go ahead with the save or submit.
        if (verified !is ApiResult.Found) {
            return true
        }
        val data: VerifiedSubmitData = verified.data
        val titleErrorState = data.titleErrorState
        // Checks run in a fixed order: title error state, then the title failure message, then the
        // release failure message. The first one that applies is reported. The Boolean passed to
        // the callback is true for title problems and false for release problems.
        if (titleErrorState != null) {
            val message = titleErrorToText(titleErrorState)
            onValidationFailed.invoke(message, true)
            return false
        }
        if (data.titleFailedMessage.isNotEmpty()) {
            onValidationFailed.invoke(data.titleFailedMessage, true)
            return false
        }
        if (data.releaseFailedMessage.isEmpty()) {
            return true
        }
        onValidationFailed.invoke(data.releaseFailedMessage, false)
        return false
    }


    fun titleErrorToText(titleError: VerifiedTitleErrorState): String =
        when (titleError) {
            VerifiedTitleErrorState.EmailAddress ->
                resourceProvider.getString(com.miririx.contributor.R.string.description_input_error_email_address)

            VerifiedTitleErrorState.IllegalCharacters ->
                resourceProvider.getString(com.miririx.contributor.R.string.description_input_illegal_characters)

            VerifiedTitleErrorState.SexTerms ->
                resourceProvider.getString(com.miririx.contributor.R.string.description_input_error_sex_term, "teen", "child", "sex")

            VerifiedTitleErrorState.InvalidTitle ->
                resourceProvider.getString(com.miririx.contributor.R.string.description_input_error_invalid_title)

            VerifiedTitleErrorState.EmptyTitle ->
                resourceProvider.getString(com.miririx.contributor.R.string.description_input_error_empty_title)

            VerifiedTitleErrorState.TooShortTitle ->
                resourceProvider.getString(com.miririx.contributor.R.string.description_input_error_title_too_short)

            is VerifiedTitleErrorState.TooManyRepeatedWords ->
                resourceProvider.getString(
                    com.miririx.contributor.R.string.description_input_error_too_many_repeated_words,
                    titleError.keyword
                )

            is VerifiedTitleErrorState.ContainsInappropriateKeywords ->
                resourceProvider.getString(
                    com.miririx.contributor.R.string.description_input_error_inappropriate,
                    titleError.keyword
                )
        }

    fun toReleaseItems(
        items: List<MiniRelease>,
    ): List<ReleaseItem> = items.map {
        // Releases not in the cache get an empty name, and because the list is sorted by name,
        // those entries come first.
        ReleaseItem(it.id, releaseMap[it.id]?.name.orEmpty())
    }.sortedBy { it.name }

    override val connectionState: Boolean
        get() = connectionManager.isConnected()


}
