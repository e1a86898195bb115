/*
 * Runs one stored media upload as a WorkManager job. It finds the upload named by the input data
 * for the current user, has the factory build its uploader, and runs the upload in a child
 * coroutine. A sibling coroutine cancels that child when connectivity drops, and a process-wide
 * semaphore caps how many uploads run at once.
 */
package com.miririx.contributor.workers.uploader

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.MediaUpload
import kotlinx.coroutines.CancellationException
import app.core.ConnectionManager
import app.core.MediaUploadDao
import app.core.UploadMapper
import app.core.UserManager
import app.core.WorkTracer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

@Instrumented
internal class UploadMediaWorker(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * Lives in the companion, so it is shared by every worker in the process: at most three
         * run an upload at once, and a fourth suspends in acquire until one releases.
         */
        private const val MAX_UPLOADS = 3
        private val uploadSemaphore = Semaphore(MAX_UPLOADS)
    }

    @Inject
    lateinit var mediaUploaderFactory: MediaUploader.UploaderFactory

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var mediaUploadDao: MediaUploadDao

    @Inject
    lateinit var connectionManager: ConnectionManager

    private var uploadJob: Job? = null

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result = coroutineScope {
        WorkTracer.trackWork(this@UploadMediaWorker)
        val currentUpload = loadCurrentUpload() ?: return@coroutineScope Result.failure()
        val uploader = mediaUploaderFactory.create(currentUpload)
        // Starts before the semaphore wait. An offline event while uploadJob is still null does
        // nothing; later events cancel the job with NoInternetConnectionException as the cause.
        val connectionWatcher = launch {
            connectionManager.connectedFlow.collect { isOnline ->
                if (!isOnline) {
                    uploadJob?.cancel(
                        CancellationException("", NoInternetConnectionException())
                    )
                }
            }
        }

        uploadSemaphore.acquire()
        try {
            // Acquired just before try, so the finally block releases it on every path once held,
            // including the early FINISHING return.

            // an upload that is already FINISHING is not uploaded again
            if (currentUpload.uploadState == MediaUploadProgressEnum.FINISHING) {
                return@coroutineScope Result.success()
            }
            uploadJob = launch {
                uploader.startUpload(applicationContext, currentUpload)
            }
            // launch upload job in the context of this coroutineScope
            uploadJob?.join() // wait for the upload job
            Result.success()

        } catch (error: CancellationException) {
            // Hands the cancellation's cause to the uploader's error handling before failing the
            // work.
            uploader.handleUploadError(currentUpload, error.cause)
            Result.failure()
        } finally {
            // The collect never ends on its own, so without this cancel coroutineScope would keep
            // waiting on the watcher child.
            connectionWatcher.cancel()
            uploadSemaphore.release()
        }
    }

    private fun loadCurrentUpload(): MediaUpload? {
        val jobInput = inputData
        // A missing "upload" key yields 0. Stored ids are compared against its toInt value, and
        // null is returned when no user is signed in or nothing matches.
        val currentUploadId = jobInput.getLong("upload", 0)
        val currentUser = userManager.getCurrentUser() ?: return null

        val currentUploadEntity =
            mediaUploadDao.getUploadsByAccount(currentUser.accountId)
                .firstOrNull { it.id == currentUploadId.toInt() }
        return currentUploadEntity?.let { UploadMapper.toMediaUpload(it) }
    }
}
