/*
 * Describes one page of a collection search and turns it into query parameters for paging, channel
 * and the included cover item.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request
import com.miririx.api.studio.enums.RoleEnum

@Instrumented
data class MyCollectionSearchRequest(
    val roleList: List<RoleEnum>,
    val page: Int,
    val perPage: Int,
) : Request {
    /**
     * Declared in the body, so data-class equals, toString and copy ignore it.
     */
    val include = "cover-item"

    override fun toQueryMap(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("channel", "shutterstock")
            put("page[size]", perPage.toString())
            put("page[number]", page.toString())
            put("include", include)
        }
    }
}
