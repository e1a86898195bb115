/*
 * Adapts a trend loader that has a state flow to the trending keywords use case.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

interface TrendingDataSource : TrendingKeywordsSearchUseCase {
    suspend fun loadTrends()
    fun getState(): StateFlow<MediaEarningsState>

    override fun observe() = getState()
    override suspend fun refresh() = loadTrends()
}
