/*
 * Sends a release to the remote source, maps the reply back to the UI model and broadcasts it on a
 * shared flow that list screens collect. Failures are logged and returned as results rather than
 * thrown.
 */
package app.core

import com.miririx.api.contributor.models.Release as ApiRelease
import com.miririx.api.contributor.models.ReleaseUpdateRequest
import com.miririx.ui.models.Release
import com.miririx.ui.models.mappers.contributor.ReleaseMapper
import com.miririx.ui.models.mappers.contributor.ReleaseMapper.toApiModel
import com.miririx.ui.models.mappers.contributor.ReleaseMapper.toUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** PATCHes a release and tells the lists that hold it. */
class UpdateReleaseUseCase(private val remoteDataSource: ContributorRemoteDataSource) {
    /**
     * Has no replay or buffer, so emit waits for current collectors, and a collector that starts
     * later misses earlier updates.
     */
    private val updates = MutableSharedFlow<Release>()

    fun updatedReleases(): Flow<Release> = updates

    /**
     * Any exception, including a reply that is not an ApiRelease, is caught before emitting, so
     * collectors only see successful updates.
     */
    suspend operator fun invoke(release: Release): ApiResult<Release> = try {
        val updated = (remoteDataSource.updateRelease(ReleaseUpdateRequest(release.toApiModel())) as ApiRelease).toUiModel()
        updates.emit(updated)
        ApiResult.Found(updated)
    } catch (e: Exception) {
        ErrorLogger.logError(e)
        ApiResult.Failure(e)
    }
}
