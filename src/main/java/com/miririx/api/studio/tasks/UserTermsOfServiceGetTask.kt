/*
 * Reads the terms of service by GET from the same fixed path the create task posts to, and takes
 * no arguments. parseResponse passes the stream and getDataClass() to the mapper's O and wraps the
 * result in a JsonApiResponse with null meta.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.TermsOfService
import com.miririx.api.common.models.JsonApiResponse
import java.io.InputStream

@OpenClass
open class UserTermsOfServiceGetTask(tag: String) : ApiTask<Any, JsonApiResponse<*>>(
    tag,
    false,
    TermsOfService::class.java,
    Void::class.java
) {
    override fun execute(vararg params: Any) {
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.termsOfServicePath()
    }

    // The body is plain JSON, so it is read directly and wrapped without meta
    override fun parseResponse(inputStream: InputStream): Any {
        val res = getObjectMapper().O(inputStream, getDataClass())
        // Callers that read meta from this result get null.
        return JsonApiResponse(res, null)
    }
}
