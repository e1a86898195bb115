/*
 * Turns each navigation request into a NavigationEvent and sends it into one channel, which a
 * collector reads through eventFlow. Every public method hands its event to sendEvent, which
 * launches a coroutine on the I/O dispatcher to do the send, so callers never suspend. startUpload
 * sends a back-stack event and then a metadata event, each from its own coroutine.
 */
package app.core

import com.miririx.ui.models.Release
import com.miririx.contributor.models.KeywordEntryData
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 *
 * This class uses coroutine channels to handle internal events.
 *
 */
class UploadActionChannel(
    val ioDispatcher: CoroutineDispatcher,
) : MainNavigationUseCase, CoroutineScope {

    /**
     * Created with no capacity, so each send suspends until a collector takes the event, and
     * pending sends wait in their launched coroutines.
     */
    private val events = Channel<NavigationEvent>()


    override fun showCollection(collection: Collection) {
        sendEvent(NavigationEvent.CatalogDetailsAction(collection))
    }

    override fun clearSelection() {
        sendEvent(NavigationEvent.PaperFormAction.INSTANCE)
    }

    override fun requestRetry() {
        sendEvent(NavigationEvent.SubmitContentAction.INSTANCE)
    }

    override fun resetQueue() {
        sendEvent(NavigationEvent.BackStackAction.INSTANCE)
    }

    override fun dismiss() {
        sendEvent(NavigationEvent.RecentlyReviewedAction.INSTANCE)
    }

    override fun addWebUrl(webUrl: String) {
        sendEvent(NavigationEvent.WebLinkAction(webUrl))
    }

    override fun startUpload(
        mediaItems: List<SimpleUploadItem>,
        mediaType: MediaTypeEnum,
        isReturned: Boolean
    ) {
        sendEvent(NavigationEvent.BackStackAction.INSTANCE)
        sendEvent(NavigationEvent.MetadataAction(mediaItems, mediaType, isReturned))
    }

    /**
     * Wraps the single item in a one-element list so that it produces the same MetadataAction as
     * addItems.
     */
    override fun addItem(mediaItem: SimpleUploadItem, mediaType: MediaTypeEnum, isReturned: Boolean) {
        addItems(listOf(mediaItem), mediaType, isReturned)
    }

    override fun addItems(mediaItems: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isReturned: Boolean) {
        sendEvent(NavigationEvent.MetadataAction(mediaItems, mediaType, isReturned))
    }

    override fun addKeywords(keywordEntryData: KeywordEntryData) {
        sendEvent(NavigationEvent.KeywordsAction(keywordEntryData))
    }

    override fun showPreselected(preselected: List<Release>) {
        sendEvent(NavigationEvent.ReleaseSelectionAction(preselected))
    }

    override fun showRelease(releaseId: String) {
        sendEvent(NavigationEvent.ViewReleaseFormAction(releaseId))
    }

    override fun showMediaDetail(mediaId: String) {
        // A lookup by id: one id, no URLs, and a start index of 0.
        sendEvent(NavigationEvent.MediaDetailsAction(listOf(mediaId), emptyList(), 0, false))
    }

    override fun showMediaUrls(mediaUrlList: List<String>, fromIndex: Int) {
        // Here the id list is empty and the URL list supplies the items, starting at fromIndex.
        sendEvent(NavigationEvent.MediaDetailsAction(emptyList(), mediaUrlList, fromIndex, false))
    }

    override fun selectTab(index: Int) {
        sendEvent(NavigationEvent.TabAction(index))
    }

    override fun cancel() {
        sendEvent(NavigationEvent.BackAction.INSTANCE)
    }

    override fun eventFlow(): Flow<NavigationEvent> {
        // The flow can be collected more than once, but each event goes to only one collector.
        return events.receiveAsFlow()
    }

    /**
     * The getter builds a new Job on every read, so each launch gets its own parent Job and the
     * launched coroutines are not tied together.
     */
    override val coroutineContext: CoroutineContext
        get() = ioDispatcher + Job()

    /**
     * Returns the launched Job so a caller can wait for or cancel that one delivery.
     */
    fun sendEvent(event: NavigationEvent): Job {
        return launch { events.send(event) }
    }
}
