/*
 * Holds the filters for listing media for review and turns them into string query parameters;
 * media type and status are required, the rest optional.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.MediaType2
import app.core.SortOrder
import app.core.MediaStatus
import app.core.toApiDateString
import java.util.Date

@Instrumented
data class MediaReviewListRequest(
    var mediaType: MediaType2,
    var status: MediaStatus,
    var order: SortOrder? = null,
    var perPage: Int? = null,
    var page: Int? = null,
    var since: Date? = null,
    var until: Date? = null,
) {
    // Builds the query parameters, leaving out those without a value
    fun toQueryMap(): Map<String, String> {
        // Enums give their name. Null entries are dropped before the !! cast, so the cast cannot
        // fail. For example, page 2 with order null yields page=2 and no order key. since and
        // until are kept only when toApiDateString returns non-null.
        return mapOf(
            "media_type" to mediaType.name,
            "status" to status.name,
            "order" to order?.name,
            "page" to page?.toString(),
            "per_page" to perPage?.toString(),
            "since" to since.toApiDateString(),
            "until" to until.toApiDateString(),
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
