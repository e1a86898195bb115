/*
 * Runs a WorkManager job that resumes one image upload described by its input data. doWork first
 * injects the lateinit dependencies, then maps the input to a PhotoUpload and runs ImageUploader
 * on a separate thread that it joins, so the job blocks until that upload call returns. The
 * uploader reports progress through a listener, which maps each Upload back to a MediaUpload,
 * records its state in MediaUploadDao and forwards an UploadingEvent to UploadingListener.
 * onStopped interrupts the upload thread. The job returns failure only when the input is missing,
 * is not an image or cannot be mapped, and returns success in every other case.
 */
package com.miririx.contributor.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.miririx.api.contributor.models.PhotoUpload
import com.miririx.api.publicv2.http.ApiHttpConnection
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.mappers.contributor.MediaUploadMapper
import com.miririx.ui.models.mappers.contributor.PhotoUploadMapper
import core.AppLogger
import core.ConnectionStateHolder
import core.ContributorAnalyticsManager
import core.ImageUploader
import core.LocaleUtils
import core.MediaUploadDao
import core.RequestHeaders
import core.Upload
import core.UploadListener
import core.UploadRejectedException
import core.UploadState
import core.UploadingEvent
import core.UploadingListener
import core.WorkerInjector
import core.WorkerParamsHelper
import javax.inject.Inject

class ResumeUploadWorker : Worker {
    @Inject
    lateinit var workerParamsHelper: WorkerParamsHelper

    @Inject
    lateinit var mediaUploadDao: MediaUploadDao

    @Inject
    lateinit var connectionStateHolder: ConnectionStateHolder

    @Inject
    lateinit var contributorAnalyticsManager: ContributorAnalyticsManager

    private val context: Context
    private val workerParams: WorkerParameters
    private val imageUploader: ImageUploader

    /**
     * Set in doWork and read by onStopped so a stopped job can interrupt the running upload.
     */
    private var uploadThread: Thread? = null

    @Inject
    lateinit var uploadingListener: UploadingListener

    /**
     * Builds a default uploader on a new ApiHttpConnection; the second constructor accepts one
     * supplied by the caller.
     */
    constructor(
        context: Context,
        workerParams: WorkerParameters
    ) : this(context, workerParams, ImageUploader(ApiHttpConnection()))

    constructor(
        context: Context,
        workerParams: WorkerParameters,
        imageUploader: ImageUploader
    ) : super(context, workerParams) {
        this.context = context
        this.workerParams = workerParams
        this.imageUploader = imageUploader
    }

    override fun onStopped() {
        super.onStopped()
        try {
            // If onStopped runs before injection, reading the lateinit holder throws
            // UninitializedPropertyAccessException, which is a RuntimeException and so is caught
            // and logged here.
            imageUploader.updateConnectionState(connectionStateHolder.getConnectionState().get())
            uploadThread?.interrupt()
        } catch (e: RuntimeException) {
            AppLogger.log(3, TAG, "Caught exception:\n" + Log.getStackTraceString(e))
        }
    }

    override fun doWork(): Result {
        // This must run first, since every @Inject field is lateinit and unusable until it is set.
        WorkerInjector.inject(this)

        return when (val upload = workerParamsHelper.getMediaUpload(workerParams.inputData)) {
            null -> Result.failure()
            is ImageUpload -> {
                val photo: PhotoUpload = PhotoUploadMapper.from(upload) ?: return Result.failure()

                val uploadListener = createUploadListener()
                // An upload already in FINISHING is not restarted, and the job still returns
                // success.
                if (photo.uploadState != UploadState.FINISHING) {
                    (Thread { uploadPhoto(photo, uploadListener) }).also {
                        uploadThread = it
                    }.start()
                    // Joining keeps doWork blocked until the upload returns; its outcome reaches
                    // the DAO through the listener, not through the Result.
                    uploadThread?.join()
                }
                Result.success()
            }
            else -> {
                Result.failure()
            }
        }
    }

    private fun createUploadListener(): UploadListener {
        return object : UploadListener {
            override fun onUploadSlotCreated(upload: Upload) {
                // The !! throws if the mapper returns null for the reported upload.
                val mediaUpload = MediaUploadMapper.from(upload)!!
                AppLogger.log(
                    4,
                    TAG,
                    "onUploadSlotCreated $mediaUpload"
                )
                contributorAnalyticsManager.run {
                    // The cast assumes an image upload and throws ClassCastException for any other
                    // MediaUpload.
                    trackUploadSlotCreated(mediaUpload as ImageUpload, null)
                }

                dispatchUploadState(mediaUpload)
            }

            override fun onUploadStarted(upload: Upload) {
                val mediaUpload = MediaUploadMapper.from(upload)!!
                AppLogger.log(
                    4,
                    TAG,
                    "onUploadStarted $mediaUpload"
                )

                dispatchUploadState(mediaUpload)
            }

            override fun onUploadProgress(upload: Upload, uploaded: Long, max: Long, percentage: Double) {
                val mediaUpload = MediaUploadMapper.from(upload)!!
                AppLogger.log(
                    4,
                    TAG,
                    "onUploadProgress $mediaUpload"
                )
                // Progress is stored on the mapped object before dispatch so the persisted state
                // and the event both carry it.
                mediaUpload.uploadPercentage = percentage.toDouble()

                dispatchUploadState(mediaUpload)
            }

            override fun onUploadFinishing(upload: Upload) {
                val mediaUpload = MediaUploadMapper.from(upload)!!
                AppLogger.log(
                    4,
                    TAG,
                    "onUploadFinishing $mediaUpload"
                )

                dispatchUploadState(mediaUpload)
            }

            override fun onUploadFailed(upload: Upload, throwable: Throwable) {
                val mediaUpload = MediaUploadMapper.from(upload)!!
                AppLogger.log(
                    4,
                    TAG,
                    "onUploadFailed $mediaUpload"
                )

                dispatchUploadState(mediaUpload)
            }
        }
    }

    private fun uploadPhoto(
        photo: PhotoUpload,
        uploadListener: UploadListener
    ) {
        imageUploader.upload(photo, uploadListener, getHeaders())
    }

    private fun dispatchUploadState(
        mediaUpload: MediaUpload
    ) {
        // CREATED and FAILED get dedicated DAO writes; every other state only updates the stored
        // state, with null written as NOT_STARTED.
        when (mediaUpload.uploadState) {
            UploadState.CREATED -> {
                reportUploadCreated(mediaUpload)
            }
            UploadState.FAILED -> {
                reportUploadFailure(mediaUpload)
            }
            else -> {
                mediaUploadDao.updateUploadState(
                    mediaUpload.localId,
                    mediaUpload.uploadState ?: UploadState.NOT_STARTED
                )
            }
        }

        // An event is forwarded for every dispatched state unless UploadingEvent.from returns
        // null.
        UploadingEvent.from(mediaUpload)
            ?.let {
                uploadingListener.onEvent(it)
            }
    }

    private fun reportUploadCreated(upload: MediaUpload) {
        // Only image uploads carry the server id and upload URL written here; other types are not
        // recorded.
        if (upload is ImageUpload) {
            mediaUploadDao.updateUploadCreated(
                upload.localId,
                upload.uploadState ?: UploadState.FAILED,
                upload.serverIdString,
                upload.uploadUrl
            )
        }
    }

    private fun reportUploadFailure(upload: MediaUpload) {
        mediaUploadDao.run {
            updateUploadFailure(
                upload.localId,
                upload.uploadState ?: UploadState.FAILED,
                upload.uploadError is UploadRejectedException
            )
        }
    }

    private fun getHeaders(): RequestHeaders {
        // The same language value fills both headers, and the !! throws if LocaleUtils returns
        // null.
        val headers = LocaleUtils.getLanguage(context)!!
        return RequestHeaders(
            hashMapOf(
                "lang" to headers,
                "Accept-Language" to headers
            )
        )
    }

    companion object {
        val TAG: String = ResumeUploadWorker::class.java.simpleName
    }
}
