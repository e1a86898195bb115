/*
 * Turns an upload's keyword and category limits into request query parameters.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageMetadataSuggestionsRequest(
    val uploadId: String,
    val keywordCount: Int,
    val categoryCount: Int
) {
    /**
     * The uploadId is not put in the map, and each limit is sent as a decimal string.
     */
    fun toQueryMap(): Map<String, String> {
        return mapOf(
            "keywords_limit" to keywordCount.toString(),
            "categories_limit" to categoryCount.toString()
        )
    }
}
