/*
 * The navigation contract between screens and the main host. The abstract methods do the work; the
 * default methods are aliases that forward to them, either with their arguments unchanged or with
 * a fixed tab index.
 */
package app.core

import com.miririx.ui.models.Release
import com.miririx.contributor.models.KeywordEntryData
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection
import kotlinx.coroutines.flow.Flow

interface MainNavigationUseCase {
    fun showCollection(collection: Collection)
    fun clearSelection()
    fun requestRetry()
    fun resetQueue()
    fun dismiss()
    fun addWebUrl(webUrl: String)
    fun startUpload(mediaItems: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isReturned: Boolean)
    fun addItem(mediaItem: SimpleUploadItem, mediaType: MediaTypeEnum, isReturned: Boolean)
    fun addItems(mediaItems: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isReturned: Boolean)
    fun addKeywords(keywordEntryData: KeywordEntryData)
    fun showPreselected(preselected: List<Release>)
    fun showRelease(releaseId: String)
    fun showMediaDetail(mediaId: String)
    fun showMediaUrls(mediaUrlList: List<String>, fromIndex: Int)
    fun cancel()
    fun eventFlow(): Flow<NavigationEvent>
    fun selectTab(index: Int)

    /**
     * Returns the same flow as eventFlow; both names lead to it.
     */
    fun navigationEvents(): Flow<NavigationEvent> = eventFlow()
    fun openUrl(url: String) = addWebUrl(url)
    fun openMedia(mediaId: String) = showMediaDetail(mediaId)
    /**
     * openMedia and openItem both open the media detail screen for the given id.
     */
    fun openItem(mediaId: String) = showMediaDetail(mediaId)
    /**
     * This flag is passed on as startUpload's isReturned, whatever it is called here;
     * navigateToUpload does the same with isEditFlow.
     */
    fun openReupload(item: List<SimpleUploadItem>, mediaType: MediaTypeEnum, allowAnotherAttempt: Boolean) =
        startUpload(item, mediaType, allowAnotherAttempt)
    fun openEditor(items: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isReturned: Boolean) =
        startUpload(items, mediaType, isReturned)
    /**
     * Unlike openEditor and openUpload with items, this adds the items through addItems instead of
     * starting an upload.
     */
    fun openSubmit(items: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isReturned: Boolean) =
        addItems(items, mediaType, isReturned)
    fun goBack() = cancel()
    /**
     * Tabs by index: earnings is 1, more is 2 and upload is 3. The openUpload without arguments
     * only selects that tab, while its overload with items starts an upload.
     */
    fun openEarnings() = selectTab(1)
    fun openMore() = selectTab(2)
    fun openUpload() = selectTab(3)
    fun openUpload(items: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isReturned: Boolean) = startUpload(items, mediaType, isReturned)
    fun navigateToUpload(items: List<SimpleUploadItem>, mediaType: MediaTypeEnum, isEditFlow: Boolean) = startUpload(items, mediaType, isEditFlow)
}
