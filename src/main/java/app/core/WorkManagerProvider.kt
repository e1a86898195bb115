/*
 * Wraps WorkManager for plain and unique one-time enqueueing and for cancelling by tag or unique
 * name. Each getInstance call builds a new wrapper around the application context, so the wrapper
 * holds no Activity. It looks WorkManager up afresh on every call and keeps no state of its own.
 */
package app.core

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

/** The app's access to WorkManager, where its workers are scheduled. */
class WorkManagerProvider private constructor(private val context: Context) {
    private val workManager: WorkManager get() = WorkManager.getInstance(context)

    fun enqueue(requests: List<WorkRequest>) = workManager.enqueue(requests)

    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) =
        workManager.enqueueUniqueWork(name, policy, request)

    fun cancelAllWorkByTag(tag: String) = workManager.cancelAllWorkByTag(tag)

    fun cancelWork(name: String) = workManager.cancelUniqueWork(name)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = WorkManagerProvider(context.applicationContext)

        @JvmStatic
        fun get(context: Context) = getInstance(context)
    }
}
