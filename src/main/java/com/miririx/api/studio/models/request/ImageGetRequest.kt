/*
 * Builds the query parameters for an image request: each set option is turned into a string, lists
 * are joined with commas, and any unset option is left out.
 */
package com.miririx.api.studio.models.request

data class ImageGetRequest(
    override var id: String?,
    override var language: String? = null,
    override var recordActivity: Boolean? = null,
    override var include: List<String>? = null,
    var imageFields: List<String>? = null,
    var sameModelPageNumber: Int? = null,
    var sameModelPageSize: Int? = null,
    var visuallySimilarPageNumber: Int? = null,
    var visuallySimilarPageSize: Int? = null

    ) : MediaRequest {
    override fun toQueryMap(): Map<String, String> {
        // Keys use bracketed names, so include = ["a", "b"] becomes "include" to "a,b", and
        // sameModelPageSize = 5 becomes "page[same-model][size]" to "5".
        val parameters = mapOf(
            "include" to include?.joinToString(separator = ","),
            "language" to language,
            "recordActivity" to recordActivity?.toString(),
            "fields[images]" to imageFields?.joinToString(separator = ","),
            "page[same-model][number]" to sameModelPageNumber?.toString(),
            "page[same-model][size]" to sameModelPageSize?.toString(),
            "page[visually-similar][number]" to visuallySimilarPageNumber?.toString(),
            "page[visually-similar][size]" to visuallySimilarPageSize?.toString()
        )

        // Only non-null values survive the filter, so the cast cannot fail. With only language
        // "en" set, the result is {"language": "en"}; id never appears.
        return parameters.filter { it.value != null }.mapValues { it.value as String }
    }
}
