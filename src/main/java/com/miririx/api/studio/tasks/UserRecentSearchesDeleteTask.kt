/*
 * Clears recent searches by POST to a path built from the request's mediaType, with Void as both
 * the data and meta class. execute stores the request, but only mediaType is read from it and the
 * body never depends on it.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.RecentSearchesDeleteRequest
import com.miririx.api.common.models.JsonApiResponse
import o.h0
import o.jy6

@OpenClass
open class UserRecentSearchesDeleteTask(tag: String) : ApiTask<RecentSearchesDeleteRequest, JsonApiResponse<*>>(
    tag,
    false,
    Void::class.java,
    Void::class.java
) {
    private lateinit var request: RecentSearchesDeleteRequest
    override fun execute(vararg params: RecentSearchesDeleteRequest) {
        setRequest(params[0])
    }

    override fun buildRequestBody(): h0 {
        // The literal "{}" is passed to jy6 on every call, so the body is the same for any
        // request.
        return jy6("{}")
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun buildPath(): String {
        return ApiPaths.deleteRecentSearchesPath(getRequest().mediaType)
    }

    open fun getRequest(): RecentSearchesDeleteRequest {
        return request
    }

    open fun setRequest(_arg: RecentSearchesDeleteRequest) {
        this.request = _arg
    }
}
