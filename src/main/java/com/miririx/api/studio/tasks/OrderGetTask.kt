/*
 * Fetches one order by GET. execute keeps the first OrderGetRequest, and buildPath reads only its
 * orderId. createConverter gives a gt6 over Order, and OrderMeta is the meta class. No body is
 * built here, and because request is lateinit, buildPath needs execute or setRequest to have run.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.Order
import app.OrderGetRequest
import app.OrderMeta
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
open class OrderGetTask(tag: String) : ApiTask<OrderGetRequest, JsonApiResponse<*>>(
    tag, false,
    Order::class.java,
    OrderMeta::class.java
) {
    private lateinit var request: OrderGetRequest
    override fun execute(vararg params: OrderGetRequest) {
        // An empty params array throws ArrayIndexOutOfBoundsException; anything after the first
        // item is dropped.
        setRequest(params[0])
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.getOrderPath(getRequest().orderId)
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            Order::class.java
        )
    }

    fun getRequest(): OrderGetRequest {
        return request
    }

    fun setRequest(_arg: OrderGetRequest) {
        this.request = _arg
    }
}
