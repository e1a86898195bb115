/*
 * Describes one page of a shared collection's holdings and turns it into query parameters filtered
 * by folder id and share code.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request

/**
 * Holdings Request
 */
@Instrumented
data class MyCollectionHoldingsRequest(
    val collectionId: String,
    val shareCode: String,
    val page: Int,
    val perPage: Int
) : Request {
    override fun toQueryMap(): Map<String, String> {
        // Every key is always sent, and empty strings pass through unchanged; the leading minus on
        // createdAt asks for descending order.
        return hashMapOf(
            "include" to "media-item,media-item.track-assets",
            "sort" to "-createdAt",
            "useMms" to "true",
            "channel" to "shutterstock",
            "page[number]" to page.toString(),
            "page[size]" to perPage.toString(),
            "filter[folderId]" to collectionId,
            "shareCode" to shareCode,
        )
    }
}
