/*
 * Pages notification cards from the notifications API into one growing list and loads the earnings
 * summary separately. page counts the pages already loaded, loading blocks overlapping requests
 * and complete stops paging; refresh resets all three and starts again.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.ui.models.NotificationCard
import com.miririx.ui.models.mappers.publicv2.NotificationCardMapper.toUiModels
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModel(
    private val notificationsApi: NotificationsApi,
    private val publicV2RemoteDataSource: PublicV2RemoteDataSource
) : BaseViewModel(), PagedSource {
    private val earnings = MutableLiveData<DataState>()
    private val cards = mutableListOf<NotificationCard>()
    private var page = 0
    private var loading = false
    private var complete = false
    private var pageJob: Job? = null

    fun earningsState(): LiveData<DataState> = earnings

    fun shouldRefresh(): Boolean = isStateEmpty()

    fun isFirstPage(): Boolean = page <= 1

    fun itemIds(): List<String> = cards.map { it.media?.id.orEmpty() }

    fun refresh() {
        page = 0
        complete = false
        // The running page job is cancelled before the cards are cleared, so it cannot append to
        // the fresh list.
        pageJob?.cancel()
        cards.clear()
        loading = false
        loadNextPage()
    }

    fun onScreenShown() {
        viewModelScope.launch {
            // Cancellation is rethrown, so a closed screen is never reported as an earnings error.
            earnings.value = try {
                DataState.Success(publicV2RemoteDataSource.fetchSummary())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DataState.Error(e)
            }
        }
    }

    override fun loadNextPage() {
        if (loading || complete) return
        loading = true
        // Only the first page puts the screen into its loading state; later pages are appended
        // without one.
        if (page == 0) postLoading()
        pageJob = viewModelScope.launch {
            try {
                // The API counts pages from 1, so with page at 0 this requests page 1. page
                // advances only after a success, so a failed page is requested again on the next
                // call.
                val response = notificationsApi.getNotifications(page + 1, PAGE_SIZE)
                page++
                cards += response.data.toUiModels()
                // A short page ends paging: 20 items mean there may be more to load, while 13 or 0
                // mark the list complete.
                complete = response.data.size < PAGE_SIZE
                // A copy is posted, so later appends do not change what observers already hold.
                postData(cards.toList())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                postError(e)
            } finally {
                // A job cancelled by refresh skips this step, so it cannot clear the flag that the
                // new job has already set.
                if (isActive) loading = false
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
