/*
 * Resumes the current user's unfinished media uploads by loading every stored upload whose state
 * is in resumableStates. In the foreground the list is handed to the upload manager. In the
 * background it only resets interrupted IN_PROGRESS uploads to STARTED in the database. The
 * lateinit collaborators must be set before doWork runs.
 */
package com.miririx.contributor.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.core.AnalyticsManager
import app.core.AppForegroundChecker
import app.core.MediaUploadDao
import app.core.MediaUploadRepository2 as UploadManager
import app.core.UploadMapper
import app.core.UserManager
import app.core.WorkTracer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaUploadProgressEnum

@Instrumented
open class ResumeUploadsWorker(context : Context, workerParams : WorkerParameters) : Worker(context, workerParams) {
  lateinit var uploadManager : UploadManager
  lateinit var userManager : UserManager
  lateinit var uploadMediaUploadDao : MediaUploadDao
  lateinit var analyticsManager : AnalyticsManager

  val appContext : Context = context

  override fun doWork() : Result {
    WorkTracer.trace(this)
    val currentUser = userManager.getCurrentUser()
    if (currentUser == null) {
      // Without a signed-in user there is no account whose uploads could be loaded.
      return Result.failure()
    }
    val uploads = uploadMediaUploadDao.getUploads(currentUser.accountId, resumableStates).map { UploadMapper.toMediaUpload(it) }
    if (!isAppInForeground()) {
      // in background: put uploads left in progress back to the started state
      uploads.forEach {
        if (it.uploadState == MediaUploadProgressEnum.IN_PROGRESS) {
          // The in-memory copy changes too, but only the DAO write lasts beyond this run.
          it.uploadState = MediaUploadProgressEnum.STARTED
          uploadMediaUploadDao.updateUploadState(it.localId, MediaUploadProgressEnum.STARTED)
        }
      }
    } else {
      try {
        uploadManager.setFiles(uploads)
      } catch (t : Throwable) {
        // Errors are recorded and swallowed, so the job still reports success and is not retried.
        FirebaseCrashlytics.getInstance().recordException(t)
      }
    }

    return Result.success()
  }

  fun isAppInForeground() : Boolean {
    return AppForegroundChecker.isInForeground(appContext)
  }

  companion object {
    /**
     * Uploads in any state not listed here are never loaded, so this worker leaves them untouched.
     */
    val resumableStates = listOf(
        MediaUploadProgressEnum.NOT_STARTED,
        MediaUploadProgressEnum.STARTED,
        MediaUploadProgressEnum.PENDING,
        MediaUploadProgressEnum.FAILED,
        MediaUploadProgressEnum.IN_PROGRESS,
        MediaUploadProgressEnum.FINISHING
    )
  }
}
