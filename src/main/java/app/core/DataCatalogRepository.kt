/*
 * Fetches one page of the signed-in user's data-licensed photos, building the GraphQL where clause
 * from the page, the user id and the page size.
 */
package app.core

import com.miririx.api.contributor.graphql.QueryContainerBuilder
import com.miririx.api.contributor.models.CatalogPhoto
import com.miririx.api.contributor.models.DataCatalogRequest

/** The contributor's images licensed for data use, found through the GraphQL media search. */
class DataCatalogRepository(
    private val searchService: GraphQlSearchService,
    private val userManager: BaseUserManager
) {
    suspend fun getPhotos(page: Int, perPage: Int): List<CatalogPhoto> =
        searchService.searchMedia(QueryContainerBuilder().putWhere(DataCatalogRequest(page, userManager.getUserId(), perPage))).getMediaList()
}
