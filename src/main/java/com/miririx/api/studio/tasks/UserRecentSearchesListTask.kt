/*
 * Lists recent searches for one media type by GET. execute stores the first
 * RecentSearchesListRequest, and buildPath reads its mediaType. createConverter returns a gt6 over
 * RecentSearch, with RecentSearchesMeta as the meta class. The delete task builds its path from a
 * mediaType field of its own request type in the same way.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.RecentSearch
import app.RecentSearchesListRequest
import app.RecentSearchesMeta
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
open class UserRecentSearchesListTask(tag: String) : ApiTask<RecentSearchesListRequest, JsonApiResponse<*>>(
    tag, true, RecentSearch::class.java, RecentSearchesMeta::class.java
) {
    private lateinit var request: RecentSearchesListRequest
    override fun execute(vararg params: RecentSearchesListRequest) {
        // Calling execute again replaces the stored request, so the next buildPath uses the newest
        // mediaType.
        setRequest(params[0])
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.recentSearchesPath(getRequest().mediaType)
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            RecentSearch::class.java
        )
    }

    open fun getRequest(): RecentSearchesListRequest {
        return request
    }

    open fun setRequest(_arg: RecentSearchesListRequest) {
        this.request = _arg
    }
}
