/*
 * Builds the query parameters for fetching one page of notifications, combining the caller's page
 * and perPage with three fixed values.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.HashMap

@Instrumented
data class NotificationListRequest(val page: Int, val perPage: Int) {

    companion object {
        const val MESSAGE_TYPE = "contributor-card"
        const val FIELDS_PARAM = "data(message,created),total_count"
        const val PARSE_MESSAGE_PARAM = "json"
    }

    /**
     * Returns a new mutable map on each call. page and perPage are written as decimal strings with
     * no range check, so 0 or negative values pass through unchanged.
     */
    fun toQueryMap(): HashMap<String, String> {
        return hashMapOf(
            "message_type" to MESSAGE_TYPE,
            "fields" to FIELDS_PARAM,
            "page" to page.toString(),
            "per_page" to perPage.toString(),
            "parse_message" to PARSE_MESSAGE_PARAM
        )
    }
}
