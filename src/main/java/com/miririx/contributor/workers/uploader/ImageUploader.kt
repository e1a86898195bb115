/*
 * Uploads photos through the shared MediaUploader flow. It adds a pixel-count size test, an S3
 * upload request typed PHOTO that is passed to the base uploadFile, and a Created step that stores
 * the server id and moves the upload to FINISHING.
 */
package com.miririx.contributor.workers.uploader

import android.content.Context
import android.graphics.BitmapFactory
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.miririx.api.mediaupload.models.UploadMediaState
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import kotlinx.coroutines.CoroutineDispatcher
import app.core.ConnectionManager
import app.core.InitS3UploadUseCase
import app.core.MediaType2
import app.core.MediaUploadDao
import app.core.UploadListener

internal open class ImageUploader(
    context: Context,
    mediaUploadDao: MediaUploadDao,
    uploadListener: UploadListener,
    connectionManager: ConnectionManager,
    private val initS3UploadUseCase: InitS3UploadUseCase,
    ioDispatcher: CoroutineDispatcher,
) : MediaUploader(context, mediaUploadDao, uploadListener, connectionManager, ioDispatcher) {

    /**
     * Decodes only the image bounds, so no pixel memory is allocated, then returns true when width
     * times height reaches 4,000,000. For example, 2000x2000 gives 4,000,000 and returns true,
     * while 1920x1080 gives 2,073,600 and returns false.
     */
    override fun isFileWithinLimit(path: String): Boolean {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactoryInstrumentation.decodeFile(path, options)
        val imageSize = options.outHeight * options.outWidth
        return imageSize >= 4_000_000
    }

    override suspend fun uploadFileWithProgress(filePath: String, errorExecution: (Float) -> Unit) =
        initS3UploadUseCase.requestUpload(MediaType2.PHOTO).let {
            uploadFile(filePath, it, errorExecution)
        }

    /**
     * Casts to ImageUpload, so any other MediaUpload subtype reaching this uploader throws
     * ClassCastException.
     */
    override suspend fun handleCreated(
        upload: MediaUpload,
        uploadState: UploadMediaState.Created,
    ) = completeImageUpload(upload as ImageUpload, uploadState)

    open suspend fun completeImageUpload(
        upload: ImageUpload,
        uploadState: UploadMediaState.Created,
    ) {
        // The id is set before the state change, so the notification below carries both.
        upload.metadata.id = uploadState.uploadId
        upload.uploadState = MediaUploadProgressEnum.FINISHING
        notifyUploadState(upload)
    }
}
