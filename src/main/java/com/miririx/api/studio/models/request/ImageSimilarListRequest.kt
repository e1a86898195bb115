package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Request to get images that are visually similar to the search image.
 */
@Instrumented
data class ImageSimilarListRequest(
    val imageId: String,
    val page: Int,
    val perPage: Int,
) {
    /**
     * Paging applies to the visually similar include, not to the top-level image, so page and
     * perPage go under the nested page keys.
     */
    fun toQueryMap(): Map<String, String> {
        return mapOf(
            "include" to "visually-similar",
            "page[visually-similar][number]" to page.toString(),
            "page[visually-similar][size]" to perPage.toString(),
            "fields[images]" to "aspect,src,displays"
        )
    }
}
