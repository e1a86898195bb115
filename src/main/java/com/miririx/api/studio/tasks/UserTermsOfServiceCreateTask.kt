/*
 * Sends a POST to the terms-of-service path with Void as both the data and meta class. execute
 * ignores every argument, so the task holds no request state and the path is fixed.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import com.miririx.api.common.models.JsonApiResponse

@OpenClass
open class UserTermsOfServiceCreateTask(tag: String) : ApiTask<Any, JsonApiResponse<*>>(
    tag,
    false,
    Void::class.java,
    Void::class.java
) {
    override fun execute(vararg params: Any) {
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun buildPath(): String {
        return ApiPaths.termsOfServicePath()
    }
}
