/*
 * Sends a checkout for one order by POST. execute keeps the first CheckoutOrderRequest. buildPath
 * puts that request's orderId into the checkout path. buildRequestBody passes the whole request to
 * the object mapper's a0 and wraps the resulting string in r80. Both builders read the lateinit
 * request, so execute or setRequest must run first, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.CheckoutOrderRequest
import app.HttpMethod
import app.OpenClass
import app.OrderMeta
import com.miririx.api.common.models.JsonApiResponse
import o.h0
import o.r80

@OpenClass
open class OrderCheckoutTask(tag: String) : ApiTask<CheckoutOrderRequest, JsonApiResponse<*>>(
    tag,
    false,
    Void::class.java,
    OrderMeta::class.java
) {
    private lateinit var request: CheckoutOrderRequest
    override fun execute(vararg params: CheckoutOrderRequest) {
        // Only params[0] is kept; later arguments are ignored and an empty call throws
        // ArrayIndexOutOfBoundsException.
        setRequest(params[0])
    }

    override fun buildRequestBody(): h0 {
        val requestBodyString = getObjectMapper().a0(
                getRequest()
            )
        return r80(requestBodyString)
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun buildPath(): String {
        return ApiPaths.checkoutOrderPath(getRequest().orderId)
    }

    fun getRequest(): CheckoutOrderRequest {
        return request
    }

    fun setRequest(_arg: CheckoutOrderRequest) {
        this.request = _arg
    }
}
