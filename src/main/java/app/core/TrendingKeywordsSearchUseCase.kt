/*
 * A stream of media earnings state, plus a suspending call that reloads it.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface TrendingKeywordsSearchUseCase {
    fun observe(): Flow<MediaEarningsState>
    suspend fun refresh()
}
