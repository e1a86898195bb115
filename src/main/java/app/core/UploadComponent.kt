package app.core

import android.content.Context

/** The app's uploads, on the common and API components. */
interface UploadComponent {
    fun uploadManager(): UploadManager
}

/** Builds the upload component by hand, once per application. */
class DaggerUploadComponent private constructor(
    private val context: Context,
    private val commonComponent: CommonComponent,
    private val apiComponent: ApiComponent
) : UploadComponent {

    /**
     * The upload queue (MediaUploadManager and its database) is not in the build yet, so there is
     * nothing to restore or start; a reset cancels the app's background work.
     */
    private val uploadManager = object : UploadManager {
        override fun restore() {
        }

        override fun start() {
        }

        override fun reset() {
            androidx.work.WorkManager.getInstance(context).cancelAllWork()
        }
    }

    override fun uploadManager(): UploadManager = uploadManager

    class Factory {
        fun create(context: Context, commonComponent: CommonComponent, apiComponent: ApiComponent): UploadComponent =
            DaggerUploadComponent(context, commonComponent, apiComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
