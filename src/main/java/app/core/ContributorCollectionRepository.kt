/*
 * Loads the current user's collections through the remote data source on ioDispatcher, and wraps
 * success or failure in an ApiResult using runCatchingOn. One call maps the collections to UI
 * models; the other only counts them. Both sort by last_updated.
 */
package app.core

import com.miririx.api.publicv2.models.CollectionListRequest
import com.miririx.ui.models.mappers.publicv2.CollectionMapper
import kotlinx.coroutines.CoroutineDispatcher
import com.miririx.ui.models.Collection as CollectionUiModel

/**
 * Repository for fetching the collections of the current contributor.
 */
class ContributorCollectionRepository(
    private val userManager: BaseUserManager,
    private val publicV2RemoteDataSource: PublicV2RemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : CollectionListUseCase {

    override suspend fun fetchCollections(): ApiResult<List<CollectionUiModel>> =
        runCatchingOn(ioDispatcher) {
            val request = buildCollectionRequest(withData = false)
            // When the response has null data, the result is an empty list rather than a failure.
            publicV2RemoteDataSource.getCollections(request).data?.let { with(CollectionMapper) { it.toUiModels() } }
                ?: emptyList()
        }

    /**
     * Asks only for the data(id) field. Null data counts as 0.
     */
    override suspend fun countCollections(): ApiResult<Int> = runCatchingOn(ioDispatcher) {
        publicV2RemoteDataSource.getCollections(request = buildCollectionRequest(withData = true)).data?.size
            ?: 0
    }

    /**
     * The contributor id comes from userManager.getUserId() converted to a string.
     */
    private fun buildCollectionRequest(withData: Boolean, ): CollectionListRequest =
        CollectionListRequest(
            contributorId = userManager.getUserId().toString(),
            sortBy = "last_updated",
            fields = if (withData) "data(id)" else null,
        )

    private companion object
}

@Suppress("UNCHECKED_CAST")
suspend fun CollectionListUseCase.fetch(): ApiResult<List<CollectionUiModel>> = fetchCollections() as ApiResult<List<CollectionUiModel>>
