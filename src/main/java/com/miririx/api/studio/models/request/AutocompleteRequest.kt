/*
 * Holds autocomplete search parameters and flattens them into string query parameters for a
 * request.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.NamespaceEnum

@Instrumented
data class AutocompleteRequest(
    val query: String,
    val language: String,
    val mediaType: MediaTypeEnum,
    val namespace: NamespaceEnum,
    val perPage: Int
) {

    /**
     * Enums are sent through getName and perPage as decimal text under page[size], so perPage 20
     * gives "page[size]" to "20".
     */
    fun toQueryMap(): Map<String, String> = mapOf(
        "q" to query,
        "language" to language,
        "media_type" to mediaType.getName(),
        "namespace" to namespace.getName(),
        "page[size]" to perPage.toString()
    )
}
