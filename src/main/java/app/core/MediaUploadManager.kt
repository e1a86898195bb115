/*
 * Manages media uploads for the signed-in account. Submitted paths become image or video uploads,
 * and each one runs through an upload task. Successes are stored and queued as unique WorkManager
 * jobs, and listeners receive submitted, started, completed and error events. Websocket messages
 * are matched to stored records by original filename and mark them failed or complete, deleting
 * the record on completion. Connectivity drives the lifecycle: coming online reconnects the socket
 * and enqueues a resume worker, and going offline marks FINISHING records as failed.
 */
package app.core

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.miririx.api.mediaupload.models.UploadIngestionMedia
import com.miririx.api.mediaupload.models.UploadIngestionMessage
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.workers.ResumeUploadsWorker
import com.miririx.contributor.workers.uploader.UploadMediaWorker
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import com.miririx.ui.models.mappers.contributor.UploadsErrorEnumMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The class acts as its own CoroutineScope. Because of the getter below, every launch gets a
 * separate parent SupervisorJob, so a failure in one launched coroutine does not cancel the
 * others.
 */
open class MediaUploadManager(
    val context: Context,
    private val uploadDao: MediaUploadDao,
    val workManager: WorkManagerProvider,
    val userManager: UserManager,
    private val fileManager: FileManager,
    val uploadListener: UploadListener,
    private val analyticsManager: AnalyticsManager2,
    private val ioDispatcher: CoroutineDispatcher,
    private val uploadsWebSocket: UploadsWebSocket,
    private val connectionManager: ConnectionManager
) : MediaUploadRepository2, UploadManager, CoroutineScope {
    // A new supervisor context is built on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    init {
        // The listener is registered before the connectivity collector can call connect(), so
        // every message that arrives after connecting has a handler.
        uploadsWebSocket.setListener(createUploadListener())
        // Reconnect and resume work when online, otherwise fail uploads stuck in finishing
        launch {
            connectionManager.connectedFlow.collect { connected ->
                if (connected) {
                    uploadsWebSocket.connect()
                    // startUploads uses a plain enqueue rather than unique work, so each true
                    // emission from connectedFlow enqueues another resume request.
                    startUploads()
                } else {
                    failFinishingUploads()
                }
            }
        }

    }

    override suspend fun submitMedia(
        target: NavigationTarget,
        mediaType: MediaTypeEnum,
        files: List<String>
    ): FileManagerResult {
        // Any type other than IMAGE or VIDEO throws here, before the file manager is touched.
        assertSupportedMediaType(mediaType)
        val fileManagerResult = fileManager.resolvePaths(files)
        val filePaths = fileManagerResult.paths
        // If nothing resolves, no analytics event is sent and no upload starts, but the result is
        // still returned. For example, three files with two resolved paths give
        // trackUploadSubmitted(2, target) and a batch of two.
        if (filePaths.isNotEmpty()) {
            analyticsManager.trackUploadSubmitted(filePaths.size, target)
            uploadMediaBatch(mediaType, filePaths)
        }
        return fileManagerResult
    }

    /**
     * A submission finished: each submitted upload is told from here, as this manager lives as long
     * as the app, so the Uploads tab's lists and counts hear it whichever screens are still there.
     */
    fun notifySubmitted(uploads: List<MediaUpload>) {
        launch { uploads.forEach { uploadListener.notifyUpload(UploadEvent.Submitted(it)) } }
    }

    private suspend fun uploadMediaBatch(mediaType: MediaTypeEnum, files: List<String>) {
        assertSupportedMediaType(mediaType)
        // createUploads returns an empty list when no user is signed in, and then the batch does
        // nothing.
        val uploads = createUploads(files)

        // createUploads builds only ImageUpload or VideoUpload, so this check passes for every
        // element it returns.
        uploads.forEach { assertSupportedUpload(it) }

        // Uploads run one after another. Any throwable becomes a Failure tied to its upload, so
        // one bad file does not stop the rest.
        val uploadResults = uploads.map { upload ->
            try {
                uploadOne(upload)
            } catch (e: Throwable) {
                UploadResult.Failure(UploadFailure(e, upload))
            }
        }
        val successes: List<MediaUpload> = uploadResults
            .filterIsInstance<UploadResult.Success>()
            .mapNotNull { it.value }
            .filterIsInstance<MediaUpload>()
        if (successes.isNotEmpty()) {
            // Successes are announced together as one batch event before each is saved, which
            // enqueues its unique work.
            uploadListener.notifyUpload(UploadEvent.UploadMediaBatch(successes))
            successes.forEach { s ->
                saveUpload(s)
            }

        }
        val failures = uploadResults.filterIsInstance<UploadResult.Failure>()
            .map { it.failure }
            .filterIsInstance<UploadFailure>()
        // Each failure is reported as its own error event, carrying the upload it came from.
        failures.forEach { failure ->
            uploadListener.notifyUpload(UploadEvent.UploadError(failure.upload))
        }
    }

    private suspend fun onUploadComplete(
        ingestionMedia: UploadIngestionMedia,
        upload: MediaUpload?
    ) {
        // With no matching stored upload, no event or analytics is sent, but the record for the
        // filename is still deleted below.
        upload?.let {
            it.uploadState = MediaUploadProgressEnum.COMPLETE
            // The stored upload takes the server's media id from the ingestion message.
            it.metadata.id = ingestionMedia.id

            uploadListener.notifyUpload(UploadEvent.UploadCompleted(it))
            analyticsManager.trackUploadComplete(it)
        }
        removeUploadRecord(ingestionMedia.originalFilename)
    }

    private fun assertSupportedMediaType(mediaType: MediaTypeEnum) {
        if (mediaType != MediaTypeEnum.IMAGE && mediaType != MediaTypeEnum.VIDEO) {
            throw UnsupportedOperationException("Only image uploads are supported!")
        }
    }

    private fun assertSupportedUpload(upload: MediaUpload) {
        if (upload !is ImageUpload && upload !is VideoUpload) {
            throw UnsupportedOperationException("Only image uploads are supported!")
        }
    }

    private fun failFinishingUploads() = launch {
        try {
            // Records are read for getAccountId(), which is -1 when no user is signed in. Only
            // those in FINISHING state are changed.
            uploadDao.findAllByAccount(getAccountId())
                .filter { it.uploadState == MediaUploadProgressEnum.FINISHING }
                .map { uploadDbModel ->
                    UploadMapper.toMediaUpload(uploadDbModel)
                }
                .forEach { upload ->
                    upload.uploadState = MediaUploadProgressEnum.FAILED_FINISHING
                    upload.uploadError = NoInternetConnectionException()
                    uploadListener.notifyUpload(UploadEvent.UploadError(upload))
                    withContext(ioDispatcher) {
                        // The stored state becomes the FAILED_FINISHING value set just above, with
                        // ERROR_CONNECTION as its error.
                        uploadDao.updateState(
                            upload.localFileName ?: "",
                            upload.uploadState ?: MediaUploadProgressEnum.FAILED,
                            UploadsErrorEnum.ERROR_CONNECTION
                        )
                    }
                }
        } catch (e: IllegalStateException) {
            // Report a shortened list of the column descriptions from a failed migration
            val exceptionMessage = e.message ?: ""
            Firebase.crashlytics.log("on failFinishingUploads ${e.cause}")
            // Any other IllegalStateException only logs its cause.
            if (exceptionMessage.contains("Migration didn't properly")) {
                val regex = """(name='\S*\s*type='\w*)""".toRegex()
                // Each matched fragment is compacted and the fragments are joined with commas. For
                // example, "name='id', type='INTEGER" becomes "n=id,t=int". The "name" replacement
                // also hits column names that contain it, so "filename" becomes "filen".
                val nonFatalMessage = regex.findAll(exceptionMessage)
                    .map { it.value }
                    .joinToString(",")
                    .replace(" ", "")
                    .replace("'", "")
                    .replace("name", "n")
                    .replace("type", "t")
                    .replace("INTEGER", "int")
                val nonFatalException = Throwable(nonFatalMessage)
                Firebase.crashlytics.recordException(nonFatalException)
            }
        }
    }

    private fun getAccountId(): Long {
        // Lookups made with no signed-in user use -1 as the account id.
        return (userManager.getCurrentUser()?.accountId ?: -1)
    }

    private fun getWorkerName(): String {
        // Every upload work request carries this shared tag, which lets clearUploads cancel all of
        // them in one call.
        return UploadMediaWorker::class.java.simpleName
    }

    private fun createUploads(files: List<String>): List<MediaUpload> {
        val user = userManager.getCurrentUser() ?: return listOf()
        val accountId = user.accountId
        return files.map { file ->
            if (file.endsWith(".mp4")) {
                VideoUpload(file, accountId)
            } else {
                ImageUpload(file, accountId)
            }
        }
    }

    private fun buildUploadWorkRequest(upload: MediaUpload): OneTimeWorkRequest {
        // The id tag is what retryUpload cancels by, and the worker-name tag is what clearUploads
        // cancels by.
        return OneTimeWorkRequest.Builder(UploadMediaWorker::class.java)
            .addTag(getUploadIdString(upload))
            .addTag(getWorkerName())
            .setInputData(UploadWorkDataFactory.createInputData(upload))
            .build()
    }

    private fun buildResumeWorkRequest(): OneTimeWorkRequest {
        // This request has no tags and no input data, so clearUploads does not cancel it.
        return OneTimeWorkRequest.Builder(ResumeUploadsWorker::class.java).build()
    }

    private fun uniqueWorkName(upload: MediaUpload): String {
        // An upload's id always maps to the same name, so with REPLACE in saveUpload, saving the
        // same upload again replaces its earlier job.
        return "sstk_upload_${getUploadIdString(upload)}"
    }

    private fun findUploadByFileName(originalFilename: String?): MediaUpload? {
        // The lookup is scoped to the current account's id and returns null when no record
        // matches.
        return uploadDao.findByFileName(getAccountId(), originalFilename)?.let { dbModel ->
            UploadMapper.toMediaUpload(dbModel)
        }
    }

    private fun getUploadIdString(upload: MediaUpload): String {
        return upload.getId().toString()
    }

    private fun createUploadListener(): UploadsWebSocket.Listener {
        return object : UploadsWebSocket.Listener {
            /**
             * This handles server-side ingestion errors, and onIngestedMedia below handles
             * completions.
             */
            override fun onIngestionMessage(message: UploadIngestionMessage) {
                launch(ioDispatcher) {

                    val ingestionMedia = message.media
                    val fileName = ingestionMedia.originalFilename
                    val upload = findUploadByFileName(fileName)
                    val errorEnum = ingestionMedia.getErrorType()
                    // This is null when the message carries no error type.
                    val uiErrorEnum = errorEnum?.let { with(UploadsErrorEnumMapper) { it.toUiEnum() } }
                    // The upload is marked failed in memory, with the server's reason, and
                    // listeners are told. The stored state is updated below only when the message
                    // carries an errorType.
                    upload?.let {
                        upload.uploadState = MediaUploadProgressEnum.FAILED
                        // The server's media id is recorded even on failure.
                        it.metadata.id = ingestionMedia.id
                        upload.uploadError =
                            UploadError(ingestionMedia.error?.message, ingestionMedia.error?.code)
                        upload.uploadErrorState = uiErrorEnum
                        uploadListener.notifyUpload(UploadEvent.UploadError(upload))
                    }
                    if (uiErrorEnum != null) {
                        setUploadFailedAsync(fileName, uiErrorEnum)
                    }
                }
            }

            override fun onIngestedMedia(message: UploadIngestionMessage) {
                val media = message.media
                // Completion handling runs in its own coroutine inside onIngestionMedia, so this
                // callback returns at once.
                onIngestionMedia(media)
            }
        }
    }

    private fun onIngestionMedia(ingestionMedia: UploadIngestionMedia) {
        val fileName = ingestionMedia.originalFilename
        launch(ioDispatcher) {
            try {
                val upload = findUploadByFileName(fileName)
                // A null lookup result is passed on, and onUploadComplete then only deletes the
                // record by filename.
                onUploadComplete(ingestionMedia, upload)
            } catch (e: IllegalStateException) {
                // If reading the record throws IllegalStateException, the database file is
                // deleted. A bare upload holding only the filename is then built so the completion
                // event still fires.
                context.deleteDatabase("contributor.sqlite")
                val upload = when (ingestionMedia.mediaType) {
                    // PHOTO maps to an image upload, and every other ingestion media type maps to
                    // a video upload.
                    IngestionMediaType.PHOTO -> ImageUpload()
                    else -> VideoUpload()

                }
                upload.localFileName = fileName
                onUploadComplete(ingestionMedia, upload)
            }
        }
    }

    /**
     * uploadMediaBatch sorts the returned result into Success or Failure.
     */
    private suspend fun uploadOne(upload: MediaUpload) = MediaUploadTask(
        upload,
        uploadDao,
        context
    ).run()

    override suspend fun loadDraft(): List<MediaUpload> {
        return withContext(ioDispatcher) {
            // With no signed-in user, this returns an empty list instead of querying.
            userManager.getCurrentUser()?.let { user ->
                uploadDao.findAllByAccount(user.accountId)
                    .map { dbModel ->
                        UploadMapper.toMediaUpload(dbModel)
                    }
                    .toMutableList()
            } ?: mutableListOf()
        }
    }

    override suspend fun loadUploadSize(id: Long): MediaUpload? {
        return withContext(ioDispatcher) {
            // This returns null both when no user is signed in and when no record has this id for
            // the account.
            userManager.getCurrentUser()?.let { user ->
                uploadDao.findById(user.accountId, id)?.let { uploadDbModel ->
                    UploadMapper.toMediaUpload(uploadDbModel)
                }
            }
        }
    }

    override suspend fun uploadFiles(list: List<String>) {
        // An empty list or a missing user returns without touching the database. Otherwise the
        // stored record for each filename is deleted.
        if (list.isEmpty()) return
        val accountId = userManager.getCurrentUser()?.accountId ?: return
        withContext(ioDispatcher) {
            for (name in list) {
                uploadDao.deleteByFileName(accountId, name)
            }
        }
    }

    open suspend fun removeUploadRecord(name: String) {
        // Without a signed-in user, the record is left in place.
        val accountId = userManager.getCurrentUser()?.accountId ?: return
        withContext(ioDispatcher) {
            uploadDao.deleteByFileName(accountId, name)
        }
    }

    open suspend fun setUploadFailedAsync(filename: String, error: UploadsErrorEnum) {
        // The user check only gates the call. The update itself is keyed by filename alone.
        userManager.getCurrentUser() ?: return
        withContext(ioDispatcher) {
            uploadDao.updateState(
                filename,
                MediaUploadProgressEnum.FAILED,
                error
            )
        }
    }

    override suspend fun retryUpload(upload: MediaUpload) {
        withContext(ioDispatcher) {
            assertSupportedUpload(upload)
            // This cancels the work tagged with the upload's id and deletes its local record.
            // Nothing is enqueued again here.
            workManager.cancelAllWorkByTag(getUploadIdString(upload))
            uploadDao.deleteLocal(upload.localId)
        }
    }

    override suspend fun resumeUpload(filename: String, id: Long) {
        withContext(ioDispatcher) {
            // This cancels work tagged with the given filename string and deletes the local record
            // with the given id.
            workManager.cancelAllWorkByTag(filename)
            uploadDao.deleteLocal(id)
        }
    }

    override fun getUploadId(): String {
        return fileManager.getUploadId()
    }

    override fun setMediaType(mediaType: MediaTypeEnum, files: List<String>) {
        // The type is checked synchronously so the caller gets the exception. The batch then runs
        // in a launched coroutine that the caller does not wait for.
        assertSupportedMediaType(mediaType)
        launch {
            uploadMediaBatch(mediaType, files)
        }
    }

    override fun setFiles(media: List<MediaUpload>) {
        media.forEach {
            saveUpload(it)
        }
    }

    override fun saveUpload(upload: MediaUpload) {
        assertSupportedUpload(upload)
        // A FAILED upload is reset to STARTED at 0% and its stored state is updated in a separate
        // coroutine. The enqueue below does not wait for that coroutine.
        if (upload.uploadState == MediaUploadProgressEnum.FAILED) {
            launch(Dispatchers.IO) {
                upload.uploadState = MediaUploadProgressEnum.STARTED
                upload.uploadPercentage = 0.0
                // uploadState cannot be null here because it was set on the line above.
                uploadDao.updateStateById(upload.localId, upload.uploadState!!)
                uploadListener.tryNotifyUpload(UploadEvent.UploadStarted(upload))
            }
        }

        // Uploads in any other state are enqueued unchanged. REPLACE cancels any pending job with
        // the same unique name.
        workManager.enqueueUniqueWork(
            uniqueWorkName(upload),
            ExistingWorkPolicy.REPLACE,
            buildUploadWorkRequest(upload)
        )
    }

    override fun clearUploads() {
        // Only requests carrying the worker-name tag are cancelled, so a queued resume request
        // stays.
        workManager.cancelAllWorkByTag(getWorkerName())
    }

    override fun cancelUploads() {
        // disconnect is called only on a live connection, and stop is always called.
        if (uploadsWebSocket.isConnected) {
            uploadsWebSocket.disconnect()
        }
        uploadsWebSocket.stop()
    }

    override fun startUploads() {
        workManager.enqueue(listOf(buildResumeWorkRequest()))
    }

    /**
     * Restoring simply enqueues the resume worker again.
     */
    override fun restore() = startUploads()

    override fun start() = uploadsWebSocket.connect()

    override fun reset() {
        // Queued upload work is cancelled before the websocket is shut down.
        clearUploads()
        cancelUploads()
    }

    companion object {
        private val TAG = MediaUploadRepository2::class.simpleName
    }
}
