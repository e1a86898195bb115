/*
 * Loads trending items from the remote search service and publishes the outcome as a state flow.
 * Construction starts a load at once, in the scope this class defines for itself. Each loadTrends
 * call first emits Loading, then maps the fetch result to Empty, Content, Offline or Failure.
 * Callers observe this through getState.
 */
package app.core

import com.miririx.api.contributor.graphql.QueryContainerBuilder
import com.miririx.api.contributor.models.request.SearchTrendsRequest
import com.miririx.contributor.models.mappers.toUiModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TrendingRepository(
    private val remoteDataSource: GraphQlSearchService,
    private val ioDispatcher: CoroutineDispatcher
) : TrendingDataSource, CoroutineScope {

    private val state = MutableStateFlow<MediaEarningsState>(MediaEarningsState.Loading)

    init {
        // The load runs in this class's scope on Dispatchers.IO; the fetch inside it is run
        // through ioDispatcher.
        launch { loadTrends() }
    }

    override suspend fun loadTrends() {
        state.emit(MediaEarningsState.Loading)
        when (val result = fetchTrendingUiModels()) {
            is ApiResult.Found -> {
                val trends = result.value
                val newState =
                    if (trends is List<*> && trends.isEmpty()) {
                        MediaEarningsState.Empty
                    } else {
                        MediaEarningsState.Content(trends)
                    }
                state.emit(newState)
            }

            is ApiResult.Failure -> {
                state.emit(
                    if (ErrorClassifier.isOffline(result.error)) {
                        MediaEarningsState.Offline
                    } else {
                        MediaEarningsState.Failure(result.error)
                    }
                )
            }

            ApiResult.Empty -> {
                // An Empty result leaves the state at Loading.
                state.emit(MediaEarningsState.Loading)
            }
        }
    }

    override fun getState(): StateFlow<MediaEarningsState> = state.asStateFlow()

    // A new supervisor job is created on every access.
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    suspend fun fetchTrendingUiModels() =
        runCatchingOn(ioDispatcher) {
            // The request always filters on country US, and each returned media entry is mapped to
            // its UI model.
            remoteDataSource.searchTrendingKeywords(QueryContainerBuilder().putWhere(SearchTrendsRequest("COUNTRY", "US"))).getMediaList().map { it.toUiModel() }
        }
}
