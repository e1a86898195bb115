/*
 * Video version of MediaUploader. uploadFileWithProgress asks initS3UploadUseCase to start a VIDEO
 * upload, then passes that result, the path and the progress callback to the inherited uploadFile.
 * handleCreated casts the upload to VideoUpload, stores the returned upload id, sets FINISHING and
 * notifies listeners.
 */
package com.miririx.contributor.workers.uploader

import android.content.Context
import app.core.ConnectionManager
import app.core.InitS3UploadUseCase
import app.core.MediaType2
import app.core.MediaUploadDao
import app.core.UploadListener
import com.miririx.api.mediaupload.models.UploadMediaState
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import kotlinx.coroutines.CoroutineDispatcher

class VideoUploader(
    context: Context,
    mediaUploadDao: MediaUploadDao,
    uploadListener: UploadListener,
    connectionManager: ConnectionManager,
    private val initS3UploadUseCase: InitS3UploadUseCase,
    ioDispatcher: CoroutineDispatcher,
) : MediaUploader(context, mediaUploadDao, uploadListener, connectionManager, ioDispatcher= ioDispatcher) {

    override suspend fun handleCreated(upload: MediaUpload, created: UploadMediaState.Created) {
        // Throws ClassCastException if given any MediaUpload that is not a VideoUpload.
        finishUpload(upload as VideoUpload, created)
    }

    override fun isFileWithinLimit(path: String): Boolean {
        // Returns true for every path, so no video is rejected by this size check.
        return true
    }

    override suspend fun uploadFileWithProgress(path: String, onResult: (Float) -> Unit): UploadMediaState.Created {

        val initUpload = initS3UploadUseCase.initUpload(MediaType2.VIDEO)

        return uploadFile(path, initUpload, onResult)
    }

    private suspend fun finishUpload(
        upload: VideoUpload,
        created: UploadMediaState.Created,
    ) {
        // Both fields are set before notifyUploadState, so listeners see the id and FINISHING
        // together.
        upload.apply {
            metadata.id = created.uploadId
            uploadState = MediaUploadProgressEnum.FINISHING
        }

        notifyUploadState(upload)
    }
}
