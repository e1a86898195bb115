/*
 * Lists subscriptions by GET. buildPath passes entityType, page, perPage, sort and status from the
 * first UserSubscriptionsRequest to ApiPaths.userSubscriptionsPath. createConverter builds a gt6
 * over Subscription and Product, and the meta class is Void. request is lateinit and set by
 * execute, so the path cannot be built before then.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.Product
import app.Subscription
import app.UserSubscriptionsRequest
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
public open class UserSubscriptionsListTask(tag: String) : ApiTask<UserSubscriptionsRequest, JsonApiResponse<*>>(
    tag,
    true,
    Subscription::class.java,
    Void::class.java
) {
    private lateinit var request: UserSubscriptionsRequest
    override fun execute(vararg params: UserSubscriptionsRequest) {
        setRequest(params[0])
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.userSubscriptionsPath(getRequest().entityType, getRequest().page, getRequest().perPage, getRequest().sort, getRequest().status)
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            Subscription::class.java,
            Product::class.java
        )
    }

    /**
     * The spread operator re-expands params, so the base computeResult gets the same arguments
     * with nothing changed on the way.
     */
    override fun computeResult(vararg params: UserSubscriptionsRequest): JsonApiResponse<*> {
        return super.computeResult(*params)
    }

    public fun getRequest(): UserSubscriptionsRequest {
        return request
    }

    public fun setRequest(_arg: UserSubscriptionsRequest) {
        this.request = _arg
    }
}
