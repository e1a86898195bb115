/*
 * Holds the parameters for looking up one CMS entry and turns its optional settings into string
 * query parameters.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ContentTypeEnum

/**
 * Only the nullable properties feed toQueryMap; contentType, fieldName and fieldValue never appear
 * in the map it returns.
 */
@Instrumented
data class CmsEntryGetRequest(
    var contentType: ContentTypeEnum,
    var fieldName: String,
    var fieldValue: String,
    var language: String? = null,
    var channel: String? = null,
    var include: List<String>? = null,
    var cmsEntryFields: List<String>? = null,
    var contributorFields: List<String>? = null,
    var imageFields: List<String>? = null,
    var videoFields: List<String>? = null,
) {
    /**
     * Each list is joined with commas, so include = ["images", "videos"] yields "include" to
     * "images,videos". An empty list joins to "" and is dropped like null, so the non-null
     * assertion only ever sees real values.
     */
    fun toQueryMap(): Map<String, String> =
        mapOf(
            "language" to language,
            "channel" to channel,
            "include" to include?.joinToString(","),
            "fields[cms-entry]" to cmsEntryFields?.joinToString(","),
            "fields[contributors]" to contributorFields?.joinToString(","),
            "fields[images]" to imageFields?.joinToString(","),
            "fields[videos]" to videoFields?.joinToString(","),
        )
            // Only parameters with a non-empty value are sent
            .filterValues { !it.isNullOrEmpty() }
            .mapValues { it.value!! }
}
