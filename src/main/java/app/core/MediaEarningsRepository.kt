/*
 * Loads earnings for one media item through runCatchingOn with the injected dispatcher, calling
 * the image or video endpoint by media type and mapping the response to a UI model.
 */
package app.core

import com.miririx.contributor.models.mappers.toUiModel
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.CoroutineDispatcher

class MediaEarningsRepository(
    private val publicV2RemoteDataSource: PublicV2RemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : MediaEarningsRepositoryContract {
    override suspend fun fetchEarnings(
        id: String,
        mediaType: MediaTypeEnum
    ) = runCatchingOn(ioDispatcher) {
        // Every type other than IMAGE goes to the video endpoint, not just video itself.
        val earnings = when (mediaType != MediaTypeEnum.IMAGE) {
            true -> publicV2RemoteDataSource.fetchVideoEarnings(id)
            false -> publicV2RemoteDataSource.fetchImageEarnings(id)
        }

        earnings.toUiModel()
    }
}
