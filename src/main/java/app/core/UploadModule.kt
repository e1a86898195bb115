/*
 * Wires the upload area by hand. Each shared object is a lazy property, built on first use and
 * then reused, so the upload manager, workers and uploaders share one DAO, listener, file manager
 * and socket. workers() gives, per worker class, a function that fills that worker's dependencies.
 * The uploader factory picks a video or a general uploader per upload, and every uploader and the
 * upload manager are given Dispatchers.IO.
 */
package app.core

import android.content.Context
import com.miririx.contributor.workers.ResumeUploadsWorker
import com.miririx.contributor.workers.uploader.MediaUploader
import com.miririx.contributor.workers.uploader.UploadMediaWorker
import com.miririx.contributor.workers.uploader.UploadMediaWorkerMembersInjector
import com.miririx.contributor.workers.uploader.VideoUploader
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import kotlinx.coroutines.Dispatchers

/** The upload area's shared objects and its workers' injectors, built by hand. */
class UploadModule(private val context: Context, private val apiComponent: ApiComponent, private val connectionManager: ConnectionManager) {
    private val databaseModule = DatabaseModule()
    /**
     * First access opens the database through DatabaseModule; the DAO below depends on it, so
     * reading the DAO forces it too.
     */
    val database by lazy { databaseModule.provideDatabase(context) }
    val mediaUploadDao by lazy { databaseModule.provideMediaUploadDao(database) }
    val workManagerProvider by lazy { WorkManagerProvider.getInstance(context) }
    val uploadListener by lazy { UploadListener() }
    val fileManager by lazy { FileManager(context) }
    private val initS3UploadUseCase by lazy { InitS3UploadUseCase(apiComponent.mediaUploadApi()) }
    /**
     * The socket client gets its own new AnalyticsManager instance.
     */
    private val uploadsWebSocket by lazy { UploadsWebSocket(UploadSocketClient(apiComponent.userManager(), AnalyticsManager())) }

    /**
     * Reading uploadManager first builds every lazy object passed to it: DAO, work manager
     * provider, file manager, listener and socket.
     */
    val uploadManager by lazy {
        RepositoryFactory.newInstance(
            context, mediaUploadDao, workManagerProvider, apiComponent.userManager(), fileManager, uploadListener,
            AnalyticsManager2(), Dispatchers.IO, uploadsWebSocket, connectionManager
        )
    }

    /**
     * Created eagerly with the module, but it reads the lazy properties only when create runs.
     */
    private val uploaderFactory = object : MediaUploader.UploaderFactory {
        override fun create(upload: MediaUpload): MediaUploader =
            if (upload is VideoUpload) VideoUploader(context, mediaUploadDao, uploadListener, connectionManager, initS3UploadUseCase, Dispatchers.IO)
            else UploaderFactory.newUploader(context, mediaUploadDao, uploadListener, connectionManager, initS3UploadUseCase, Dispatchers.IO)
    }

    /**
     * Each call returns a new map, but the injecting functions use the same lazy objects; a
     * function given an object of another class fails its cast with ClassCastException.
     */
    fun workers(): Map<Class<*>, (Any) -> Unit> = mapOf(
        UploadMediaWorker::class.java to { worker ->
            worker as UploadMediaWorker
            UploadMediaWorkerMembersInjector.injectMediaUploaderFactory(worker, uploaderFactory)
            UploadMediaWorkerMembersInjector.injectUserManager(worker, apiComponent.userManager())
            UploadMediaWorkerMembersInjector.injectMediaUploadDao(worker, mediaUploadDao)
            UploadMediaWorkerMembersInjector.injectConnectionManager(worker, connectionManager)
        },
        ResumeUploadsWorker::class.java to { worker ->
            worker as ResumeUploadsWorker
            // Properties are set directly here, and each injection creates a fresh
            // AnalyticsManager.
            worker.uploadManager = uploadManager
            worker.userManager = apiComponent.userManager()
            worker.uploadMediaUploadDao = mediaUploadDao
            worker.analyticsManager = AnalyticsManager()
        }
    )
}
