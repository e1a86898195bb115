package app.core

import android.content.Context
import androidx.work.WorkManager

/** The app's access to WorkManager; work is cancelled by its unique name. */
class WorkManagerProvider private constructor(private val workManager: WorkManager) {

    fun cancelWork(name: String) {
        workManager.cancelUniqueWork(name)
    }

    companion object {
        @JvmStatic
        fun get(context: Context): WorkManagerProvider = WorkManagerProvider(WorkManager.getInstance(context))
    }
}
