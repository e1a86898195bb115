/*
 * Sends one multi-delete request and turns the reply into an ApiResult; any thrown exception,
 * including a failed cast of the reply, comes back as Failure.
 */
package app.core

import com.miririx.api.contributor.models.MediaMultiDeleteRequest
import com.miririx.api.contributor.models.MediaMultiDeleteResponse
import com.miririx.contributor.models.DeleteMediaResult

/** Deletes media by id in one request; the result holds the ids the server deleted, or an empty list. */
class DeleteMultiMediaUseCase(private val remoteDataSource: ContributorRemoteDataSource) {
    suspend fun delete(ids: List<String>): ApiResult<Any> = try {
        val response = remoteDataSource.deleteMediaMulti(MediaMultiDeleteRequest(ids)) as MediaMultiDeleteResponse
        // Only entries whose code is the string "200" count as deleted.
        val deleted = response.media.filter { it.code == "200" }.map { it.id }
        ApiResult.Found(if (deleted.isEmpty()) emptyList<String>() else DeleteMediaResult(deleted))
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }
}
