/*
 * Fetches one page of a set's items for the signed-in contributor.
 */
package app.core

import com.miririx.api.publicv2.models.response.CollectionItemListResponse

/** One page of the items of one of the contributor's sets. */
interface CollectionItemsUseCase {
    suspend fun getCollectionItems(collectionId: String, page: Int, perPage: Int): CollectionItemListResponse
}

class CollectionItemsRepository(
    private val contributorApi: ContributorApi,
    private val userManager: BaseUserManager
) : CollectionItemsUseCase {
    override suspend fun getCollectionItems(collectionId: String, page: Int, perPage: Int): CollectionItemListResponse =
        contributorApi.getCollectionItems(userManager.getUserId().toString(), collectionId, page, perPage, null)
}
