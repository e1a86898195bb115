/*
 * Builds product list query parameters from a product group plus an optional country and field
 * list.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request
import com.miririx.api.studio.enums.ProductGroupEnum

/**
 * ProductsListRequest
 */
@Instrumented
data class ProductsListRequest(
    var productGroup: ProductGroupEnum,
    var country: String? = null,
    var productFields: List<String>? = null,
) : Request {
    /**
     * Pairs with null or empty values are removed before the !!; e.g. country null and fields
     * ["a","b"] give only the group filter and fields[products]=a,b, while an empty field list is
     * dropped entirely.
     */
    override fun toQueryMap() = listOf<Pair<String, String?>>(
        "filter[group_id]" to productGroup.getName(),
        "country" to country,
        "fields[products]" to productFields?.joinToString(",")
    ).filter { it.second.isNullOrEmpty().not() }
        .associate { it.first to it.second!! }
}
