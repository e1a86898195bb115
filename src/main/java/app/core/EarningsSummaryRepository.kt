/*
 * Fetches the earnings summary from the remote source on the supplied dispatcher and returns it
 * converted to the UI model.
 */
package app.core

import com.miririx.contributor.models.EarningsSummary
import com.miririx.contributor.models.mappers.toUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EarningsSummaryRepository(
    private val remoteSource: PublicV2RemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : EarningsSummaryUseCase {

    override suspend fun fetchSummary(): EarningsSummary {
        // The caller suspends while the remote call and mapping run on ioDispatcher, then resumes
        // in its own context with the result.
        return withContext(ioDispatcher) {
            val result = remoteSource.fetchSummary().toUiModel()
            result
        }
    }
}
