/*
 * Holds one upload row's display state, mostly as Compose snapshot state, so that UI reading it
 * recomposes when it changes. Assigning uploadStatus drives the other state: its setter mirrors
 * the value into a private observable state and derives the progress, finishing, failed,
 * completed, clickable and retry flags. Setting uploadErrorType also recomputes canRetry, so
 * whichever of the two is assigned last decides it. UploadState groups the progress values into
 * five coarser states for sorting.
 */
package com.miririx.contributor.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.core.HasId
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum
import com.miririx.ui.models.MediaUpload

@Instrumented
data class UploadSubmissionItem(
    var uploadId: String = "",
    var title: String = "",
    var keywordCount: Int = 0,
    var categoryCount: Int = 0,
    var localId: Long = 0,
    var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
) {

    /**
     * mediaType is not taken from the upload and stays at its IMAGE default.
     */
    constructor(mediaUpload: MediaUpload) : this(
        uploadId = mediaUpload.getId().toString(),
        title = mediaUpload.title ?: "",
        keywordCount = mediaUpload.keywordCount,
        categoryCount = mediaUpload.categoryCount,
        localId = mediaUpload.localId
    ) {
        this.originalFileName = mediaUpload.localFileName ?: ""
        // The property initializers have already run through the primary constructor, so the
        // setter can safely write _uploadStatus here.
        this.uploadStatus = mediaUpload.getSafeUploadState()
        this.description = mediaUpload.description ?: ""
        this.itemPreviewUrl.value = mediaUpload.thumbUrl ?: ""
    }

    var selected by mutableStateOf(false)
    var isClickable by mutableStateOf(true)
    var originalFileName: String = ""
    var uploadStatus: MediaUploadProgressEnum = MediaUploadProgressEnum.NOT_STARTED
        set(value) {
            field = value
            _uploadStatus.value = value
            isProgressState = value == MediaUploadProgressEnum.IN_PROGRESS
            isFinishingState =
                value == MediaUploadProgressEnum.FINISHING || value == MediaUploadProgressEnum.CREATED || value == MediaUploadProgressEnum.COMPLETE
            isFailedState =
                value == MediaUploadProgressEnum.FAILED || value == MediaUploadProgressEnum.FAILED_FINISHING
            isCompleted = value == MediaUploadProgressEnum.COMPLETE
            // Only COMPLETE and FAILED rows are clickable, so a FAILED_FINISHING row is not.
            isClickable =
                value == MediaUploadProgressEnum.COMPLETE || value == MediaUploadProgressEnum.FAILED
            // A failed row can be retried only when its error is absent or a connection error. Any
            // other status allows a retry unless the upload is in progress, so a FINISHING row
            // gets true.
            canRetry = if (isFailedState) {
                !isBrakeStatus()
            } else {
                !isProgressState
            }
        }

    private val _uploadStatus = mutableStateOf(MediaUploadProgressEnum.NOT_STARTED)

    // Any error other than a connection error blocks a retry
    private fun isBrakeStatus(): Boolean {
        return uploadErrorType != null && uploadErrorType != UploadsErrorEnum.ERROR_CONNECTION
    }
    var uploadErrorType: UploadsErrorEnum? = null
        set(value) {
            field = value
            // With status FAILED and a non-connection error, this gives false. With no error, or a
            // connection error, it gives true whatever the status.
            canRetry = (!isFailedState && !isProgressState) || !isBrakeStatus()
        }

    var uploadErrorRes by mutableIntStateOf(-1)

    @Instrumented
    enum class UploadState(override val id: Int) : HasId {
        IN_QUEUE(0),
        IN_PROGRESS(1),
        FINISHING(2),
        FAILED(3),
        COMPLETE(4);

        @Instrumented
        companion object {
            /**
             * The when must cover every MediaUploadProgressEnum value to compile, so any new value
             * needs a branch here.
             */
            fun fromUploadStatus(uploadProgress: MediaUploadProgressEnum): UploadState {
                return when (uploadProgress) {
                    MediaUploadProgressEnum.IN_PROGRESS -> IN_PROGRESS
                    MediaUploadProgressEnum.NOT_STARTED -> IN_QUEUE
                    MediaUploadProgressEnum.STARTED -> IN_QUEUE
                    MediaUploadProgressEnum.CREATED -> IN_QUEUE
                    MediaUploadProgressEnum.PENDING -> IN_QUEUE
                    MediaUploadProgressEnum.FINISHING -> FINISHING
                    MediaUploadProgressEnum.FAILED -> FAILED
                    MediaUploadProgressEnum.FAILED_FINISHING -> FAILED
                    MediaUploadProgressEnum.COMPLETE -> COMPLETE
                }
            }
        }
    }

    /**
     * This is computed from uploadStatus on every read and never stored.
     */
    val sortState: UploadState
        get() = UploadState.fromUploadStatus(uploadStatus)

    var isCompleted by mutableStateOf(true)
    var isProgressState by mutableStateOf(false)
    var uploadPercentage by mutableIntStateOf(0)
    var isFinishingState by mutableStateOf(false)
    var isFailedState by mutableStateOf(false)
    var description by mutableStateOf("")

    /**
     * uploadStatus itself is a plain field, so observers track status changes through this
     * read-only view, which the setter keeps in step.
     */
    val currentStatus: State<MediaUploadProgressEnum>
        get() {
            return _uploadStatus
        }

    var itemPreviewUrl: MutableState<String> = mutableStateOf("")
    var preloadPreviewUrl: MutableState<String> = mutableStateOf("")

    var canRetry by mutableStateOf(true)
}
