/*
 * Bundles a suggestion query, its language and a result limit into query parameters.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageSuggestionRequest(
    val query: String,
    val language: String,
    val limit: Int = SUGGESTION_LIMIT,
) {
    companion object {
        /**
         * Cap used when no limit is passed.
         */
        const val SUGGESTION_LIMIT = 10
    }

    /**
     * Builds a new mutable map on each call, and the limit is sent as a string.
     */
    fun toQueryMap(): HashMap<String, String> =
        hashMapOf(
            "query" to query,
            "language" to language,
            "limit" to limit.toString()
        )
}
