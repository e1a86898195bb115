/*
 * Declares a review refresh and a flow of its state; observe, refresh, execute and fetch only
 * delegate to those two.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface ContributorReviewSource {
    suspend fun refreshReviews()
    fun getReviewState(): Flow<MediaEarningsState>

    fun observe(): Flow<MediaEarningsState> = getReviewState()
    suspend fun refresh() = refreshReviews()
    suspend fun execute() = refreshReviews()
    suspend fun fetch() = refreshReviews()
}
