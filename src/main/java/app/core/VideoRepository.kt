package app.core

import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.common.exceptions.NoInternetConnectionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A repository that fetches details of a specific video.
 *
 * @property studioDataSource The data source that fetches video details From the network.
 * @property videoDetailsCacheDataSource The cache for video details.
 * @property connectionUtil A utility class that checks the status of an internet connection.
 * @property ioDispatcher A dispatcher configured for IO operations.
 */
class VideoRepository(
    private val studioDataSource: VideoRequestHandler,
    private val videoDetailsCacheDataSource: VideoStore,
    private val connectionUtil: ConnectionUtil,
    private val ioDispatcher: CoroutineDispatcher,
) : VideoRepositoryApi {

    /**
     * Fetches a video.
     *
     * @param request The request parameters.
     * @return The details of the [Video].
     *
     * @throws NoInternetConnectionException - When there is no internet connection.
     */
    override suspend fun fetchVideo(
        request: VideoGetRequest,
    ): Video = withContext(ioDispatcher) {
        // Connectivity is checked before the cache, so this throws offline even when the video is
        // already cached.
        if (!connectionUtil.isConnected()) {
            throw NoInternetConnectionException()
        }
        // A cache hit returns without a network call. On a miss the fetched video is saved before
        // it is returned.
        videoDetailsCacheDataSource.findVideo(request.id) ?: run {
            with(studioDataSource.fetch(request)) {
                // apply yields the item itself, so the caller gets the same video that was cached.
                // The rest of the response is dropped.
                item.apply {
                    videoDetailsCacheDataSource.saveVideo(this)
                }
            }
        }
    }
}
