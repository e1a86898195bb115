package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.Order
import app.OrderCreateRequest
import com.miririx.api.common.models.JsonApiResponse
import o.fa3
import o.gt6
import o.h0
import o.r80
import o.tu4
import o.y46

@OpenClass
open class OrderCreateTask(tag: String) : ApiTask<OrderCreateRequest, JsonApiResponse<*>>(
    tag,
    false,
    Order::class.java,
    Void::class.java
) {
    private lateinit var request: OrderCreateRequest
    override fun execute(vararg params: OrderCreateRequest) {
        setRequest(params[0])
    }

    override fun buildRequestBody(): h0 {
        // A new converter is built each time the body is built; none is kept in a field.
        val resultRequest = createConverter(getObjectMapper()).I(
            fa3(
                getRequest()
            )
        )
        return r80(resultRequest)
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun buildPath(): String {
        return ApiPaths.createOrderPath()
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            Order::class.java,
            OrderCreateRequest::class.java
        )
    }

    fun getRequest(): OrderCreateRequest {
        return request
    }

    fun setRequest(_arg: OrderCreateRequest) {
        this.request = _arg
    }
}
