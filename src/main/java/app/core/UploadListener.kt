/*
 * Groups shared flows for upload progress, item lists, upload events and deleted ids, so producers
 * emit and collectors subscribe through one object.
 */
package app.core

import com.miririx.ui.models.MediaUpload as ConcreteUpload
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

open class UploadListener {
    /**
     * The buffer of 15 lets tryEmit succeed without suspending. Once a subscriber lags and the
     * buffer is full, tryEmit returns false and the value is dropped.
     */
    private val progressFlow = MutableSharedFlow<MediaUploadState>(
        extraBufferCapacity = 15
    )

    /**
     * Unbuffered, so emitItems suspends until every subscriber takes the list; with no subscribers
     * it returns at once.
     */
    private val itemsFlow: MutableSharedFlow<List<ConcreteUpload>> = MutableSharedFlow()

    protected suspend fun emitItems(items: List<ConcreteUpload>) {
        itemsFlow.emit(items)
    }

    suspend fun emitProgress(state: MediaUploadState) {
        progressFlow.emit(state)
    }

    fun getItemsFlow() : SharedFlow<List<ConcreteUpload>> {
        return itemsFlow
    }

    fun getProgressFlow() : SharedFlow<MediaUploadState> {
        return progressFlow
    }

    private val eventsFlow = MutableSharedFlow<UploadEvent>(extraBufferCapacity = 15)

    val mediaEventsFlow: SharedFlow<UploadEvent> get() = eventsFlow

    suspend fun notifyUpload(event: UploadEvent) = eventsFlow.emit(event)

    fun tryNotifyUpload(event: UploadEvent) = eventsFlow.tryEmit(event)

    val deletedIdsFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 15)

    open fun publishProgress(progress: MediaUploadState) {
        progressFlow.tryEmit(progress)
    }
}
