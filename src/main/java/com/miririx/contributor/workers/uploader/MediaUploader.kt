/*
 * Runs one media upload to S3 and keeps its state in the upload DAO and the upload listener.
 * startUpload must run first: it creates a fresh coroutine scope, marks the upload started, checks
 * the file size, then calls the subclass's uploadFileWithProgress. uploadFile is the helper that
 * suspends on a TransferUtility transfer built from the init response credentials. Every state
 * change goes through handleUploadState, which updates the MediaUpload in place and calls
 * notifyUploadState to persist and emit it. Progress callbacks are launched into the upload scope,
 * serialized by a mutex, and joined before the scope is cancelled.
 */
package com.miririx.contributor.workers.uploader

import android.content.Context
import app.core.ApiConfiguration
import app.core.ConnectionManager
import app.core.ErrorClassifier
import app.core.MediaUploadDao
import app.core.MediaUploadState
import app.core.UploadConnectionException
import app.core.UploadListener
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.ObjectMetadata
import com.miririx.api.common.exceptions.FileSizeException
import com.miririx.api.mediaupload.models.InitS3UploadResponse
import com.miririx.api.mediaupload.models.UploadMediaState
import com.miririx.api.mediaupload.models.UploadMediaState.Created
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum
import com.miririx.ui.models.MediaUpload
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class MediaUploader(
    context: Context,
    private val mediaUploadDao: MediaUploadDao,
    private val uploadingListener: UploadListener,
    private val connectionManager: ConnectionManager,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object

    /**
     * Builds the uploader that will handle a given MediaUpload.
     */
    interface UploaderFactory {
        fun create(upload: MediaUpload): MediaUploader
    }

    /**
     * Shared builder holding the context; each createTransferUtility call gives it a new S3 client
     * and builds a new TransferUtility from it.
     */
    private val transferBuilder = TransferUtility.builder().context(context)

    /**
     * Initialize the TransferNetworkLossHandler
     */
    init {
        // Called only for its side effect; the returned instance is not kept.
        TransferNetworkLossHandler.getInstance(context)
    }

    /**
     * Replaced on every startUpload; joinAndCancelUploads throws if it runs before the first
     * startUpload has set it.
     */
    private lateinit var mediaUploadScope: CoroutineScope
    private var currentUpload: MediaUpload? = null
    /**
     * Serializes the progress coroutines launched into mediaUploadScope, so handleUploadState
     * never handles two progress values at once.
     */
    private val progressMutex = Mutex()

    fun createS3Client(initS3UploadResponse: InitS3UploadResponse): AmazonS3Client {
        return AmazonS3Client(
            BasicSessionCredentials(
                initS3UploadResponse.awsClientConfig.accessKeyId,
                initS3UploadResponse.awsClientConfig.secretAccessKey,
                initS3UploadResponse.awsClientConfig.sessionToken
            )
        ).apply {
            // When an s3Endpoint setting is present, the client is pointed at it with path-style
            // access and chunked encoding disabled; when it is null, the default endpoint is left
            // alone.
            ApiConfiguration.setting("s3Endpoint", null)?.let {
                setEndpoint(it)
                setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).disableChunkedEncoding().build())
            }
        }
    }

    open fun createTransferUtility(
        initS3UploadResponse: InitS3UploadResponse,
    ): TransferUtility =
        transferBuilder
            .s3Client(createS3Client(initS3UploadResponse))
            .build()

    /**
     * Called by handleUploadState when an upload reaches the Created state.
     */
    abstract suspend fun handleCreated(upload: MediaUpload, state: Created)

    /**
     * Must return Created on success; onProgressUpdate takes percentages, since exactly 100 is
     * what moves the upload to FINISHING.
     */
    abstract suspend fun uploadFileWithProgress(fullFilePath: String, onProgressUpdate: (Float) -> Unit): Created

    /**
     * A false result fails the upload with FileSizeException and ERROR_SMALL_IMAGE before any
     * transfer starts.
     */
    abstract fun isFileWithinLimit(fullFilePath: String): Boolean

    /**
     * Wait for all running jobs of the upload scope, then cancel the scope
     */
    suspend fun joinAndCancelUploads() {
        // Joins the direct children of the scope's Job, so progress updates still waiting on the
        // mutex finish before the scope is cancelled.
        mediaUploadScope.coroutineContext[Job]?.children?.forEach { it.join() }
        mediaUploadScope.cancel()
    }

    /**
     * Handler to update the upload state
     */
    suspend fun handleUploadState(upload: MediaUpload, uploadState: UploadMediaState) {
        when (uploadState) {
            UploadMediaState.Started -> {
                upload.uploadState = MediaUploadProgressEnum.STARTED
                notifyUploadState(upload)
            }

            is Created -> handleCreated(upload, uploadState)

            is UploadMediaState.Progress -> {
                val progress = uploadState.progress.toDouble()
                // Progress never goes backwards: a late 40 arriving after 55 is dropped without a
                // notification.
                if (progress < upload.uploadPercentage) return
                upload.uploadPercentage = progress
                // Only exactly 100 maps to FINISHING, so 99.5 stays IN_PROGRESS.
                upload.uploadState = if (progress == 100.0) MediaUploadProgressEnum.FINISHING else MediaUploadProgressEnum.IN_PROGRESS
                notifyUploadState(upload)
            }

            is UploadMediaState.Failed -> {
                upload.uploadState = MediaUploadProgressEnum.FAILED
                upload.uploadError = uploadState.error
                // uploadErrorState is set only for connection errors; otherwise it keeps its
                // earlier value, such as the ERROR_SMALL_IMAGE set by startUpload.
                if (ErrorClassifier.isUploadErrorConnection(uploadState.error))
                    upload.uploadErrorState = UploadsErrorEnum.ERROR_CONNECTION
                notifyUploadState(upload)
            }
        }
    }

    /**
     * When errors happen, handle them and emit the corresponding status
     */
    suspend fun handleUploadError(upload: MediaUpload, uploadError: Throwable?) {
        // Connected with a null cause, or with an error the classifier does not treat as a
        // connection error, flags the upload and yields UploadConnectionException; offline, or
        // connected with a connection error, yields NoInternetConnectionException, which
        // reportFailure then stores.
        val error: Throwable = when {
            // Connected and the error is not a connection error: flag the upload in the database
            connectionManager.isConnected() && (uploadError == null || !ErrorClassifier.isUploadErrorConnection(uploadError)) -> {
                mediaUploadDao.flagUploadError(upload.localId)
                UploadConnectionException()
            }

            else -> NoInternetConnectionException()
        }
        handleUploadState(upload, UploadMediaState.Failed(error))
    }

    /**
     * Store the failure of an upload
     */
    fun reportFailure(upload: MediaUpload) {
        // Failures carrying UploadConnectionException stay out of the failure record;
        // handleUploadError flags them with flagUploadError when it creates them.
        if (upload.uploadError is UploadConnectionException) return
        // The third argument records whether the failure came from the file-size check.
        mediaUploadDao.updateUploadFailure(
            upload.localId,
            MediaUploadProgressEnum.FAILED,
            upload.uploadError is FileSizeException,
            upload.uploadErrorState
        )
    }

    /**
     * Upload media to S3 using the credentials of the init response
     */
    suspend fun uploadFile(
        fullFilePath: String,
        initS3UploadResponse: InitS3UploadResponse,
        updateProgress: (Float) -> Unit,
    ): Created =
        createTransferUtility(initS3UploadResponse).let { transferUtility ->
            val file = File(fullFilePath)
            val metadata = ObjectMetadata().apply {
                setUserMetadata(initS3UploadResponse.userMetadata)
            }
            // The object key joins keyPrefix and the file name with a slash, so prefix uploads/1
            // and photo.jpg give uploads/1/photo.jpg.
            val transfer = transferUtility.upload(
                initS3UploadResponse.bucket,
                "${initS3UploadResponse.keyPrefix}/" + file.name,
                file,
                metadata
            )

            // Suspends until the listener resumes with Created or an exception; the cancellation
            // handler is registered first, so cancelling the caller cancels the transfer by its
            // observer id.
            suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation(CancelTransferHandler(transferUtility, transfer))
                transfer.setTransferListener(UploadTransferListener(continuation, updateProgress))
            }
        }

    /**
     * Update the progress of the MediaUpload when changes receive
     *
     * @param upload the upload to update progress
     */
    suspend fun notifyUploadState(upload: MediaUpload) {
        // The server's refusal (the socket's failed message) can come before this work's own
        // finishing state; that late state does not undo it.
        if (upload.uploadState == MediaUploadProgressEnum.FINISHING &&
            mediaUploadDao.findById(upload.accountId, upload.localId)?.uploadState == MediaUploadProgressEnum.FAILED
        ) return
        // If the upload failed, store the failure
        if (upload.uploadState == MediaUploadProgressEnum.FAILED)
            // Uploads failed with an UploadConnectionException are skipped
            reportFailure(upload)
        else
            mediaUploadDao.updateUploadState(
                upload.localId,
                upload.uploadState ?: MediaUploadProgressEnum.NOT_STARTED
            )

        // Nothing is emitted when the factory returns null for this upload.
        MediaUploadState.FACTORY.fromUpload(upload)?.apply { uploadingListener.emitProgress(this) }
    }

    /**
     * Start uploading a media
     */
    suspend fun startUpload(context: Context, upload: MediaUpload) {
        currentUpload = upload
        // A new Job that is not a child of the caller's context, so this upload owns its progress
        // coroutines and can join and cancel them at the end.
        mediaUploadScope = CoroutineScope(Job() + ioDispatcher)
        withContext(ioDispatcher) {
            handleUploadState(upload, UploadMediaState.Started)
            val fullFilePath = upload.getFilesFullPath(context, upload.localFileName)
            if (isFileWithinLimit(fullFilePath)) {
                try {
                    // Each progress callback launches a coroutine instead of suspending, so the
                    // callback returns at once, and the mutex keeps the updates in sequence.
                    uploadFileWithProgress(fullFilePath, onProgressUpdate = { progress ->
                        mediaUploadScope.launch {
                            progressMutex.withLock {
                                handleUploadState(upload, UploadMediaState.Progress(progress))
                            }
                        }
                    }).also {
                        handleUploadState(upload, it)
                    }
                } catch (e: CancellationException) {
                    // A cancelled upload is classified by its cause, which may be null, as
                    // handleUploadError describes.
                    handleUploadError(upload, e.cause)
                } catch (e: Throwable) {
                    // Any other failure is stored as Failed with the thrown error, without the
                    // connectivity check.
                    handleUploadState(upload, UploadMediaState.Failed(e))
                } finally {
                    // Ensure any remaining progress coroutine is stopped
                    joinAndCancelUploads()
                }
            } else {
                // Set before the Failed state is handled, so notifyUploadState persists it with
                // the failure.
                upload.uploadErrorState = UploadsErrorEnum.ERROR_SMALL_IMAGE
                handleUploadState(upload, UploadMediaState.Failed(FileSizeException()))
                joinAndCancelUploads()
            }
        }
    }
}
