/*
 * Lists products by GET. productType, page and perPage from the first ProductsListRequest go into
 * the path, createConverter gives a gt6 over Product, and the meta class is Void. The second
 * constructor argument is true, as in the other list and search tasks here. buildPath reads the
 * lateinit request three times, so execute must run first.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.Product
import app.ProductsListRequest
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
open class ProductsListTask(tag: String) : ApiTask<ProductsListRequest, JsonApiResponse<*>>(
    tag,
    true,
    Product::class.java,
    Void::class.java
) {
    private lateinit var request: ProductsListRequest
    override fun execute(vararg params: ProductsListRequest) {
        setRequest(params[0])
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.productsPath(getRequest().productType, getRequest().page, getRequest().perPage)
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            Product::class.java
        )
    }

    /**
     * getRequest and setRequest are open, so a subclass can supply the request that buildPath
     * reads.
     */
    open fun getRequest(): ProductsListRequest {
        return request
    }

    open fun setRequest(_arg: ProductsListRequest) {
        this.request = _arg
    }
}
