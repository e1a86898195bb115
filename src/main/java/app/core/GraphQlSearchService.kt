/*
 * Declares a Retrofit service with two suspend POST calls to the same "graphql" path, both sending
 * a QueryContainerBuilder body. One returns trending keywords and the other returns media search
 * results.
 */
package app.core

import com.miririx.api.contributor.graphql.GraphQuery
import com.miririx.api.contributor.graphql.QueryContainerBuilder
import com.miririx.api.contributor.models.DataCatalogImagesResponse
import com.miririx.api.contributor.models.response.TrendingKeywordsResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GraphQlSearchService {

    @Headers("apollographql-client-name: 1/2/3", "apollographql-client-version: 1")
    @GraphQuery("SearchTrendsQuery")
    @POST("graphql")
    suspend fun searchTrendingKeywords(@Body container: QueryContainerBuilder): TrendingKeywordsResponse

    @Headers("apollographql-client-name: 1/2/3", "apollographql-client-version: 1")
    @GraphQuery("MediaSearchQuery")
    @POST("graphql")
    suspend fun searchMedia(@Body container: QueryContainerBuilder): DataCatalogImagesResponse
}
