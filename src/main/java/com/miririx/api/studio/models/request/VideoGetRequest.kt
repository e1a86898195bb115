/*
 * Holds the options for fetching one video and turns them into query-string pairs, with bracketed
 * keys for field selection and for paging three lists of related videos.
 */
package com.miririx.api.studio.models.request

/**
 * The id is not written by toQueryMap, and every other option defaults to null so that it is left
 * out of the query.
 */
data class VideoGetRequest (
    override var id: String?,
    override var language: String? = null,
    override var recordActivity: Boolean? = null,
    override var include: List<String>? = null,
    var videoFields: List<String>? = null,
    var relatedPageNumber: Int? = null,
    var relatedPageSize: Int? = null,
    var sameModelPageNumber: Int? = null,
    var sameModelPageSize: Int? = null,
    var visuallySimilarPageNumber: Int? = null,
    var visuallySimilarPageSize: Int? = null,
) : MediaRequest {
    /**
     * Lists are joined with commas, so include of "a" and "b" becomes "a,b". Entries that are null
     * or empty are dropped, so an empty list (joined to "") adds no key. The non-null assertion
     * therefore only runs on values that were kept.
     */
    override fun toQueryMap(): Map<String, String>
    = mapOf(
        "include" to include?.joinToString(","),
        "language" to language,
        "recordActivity" to recordActivity?.toString(),
        "fields[videos]" to videoFields?.joinToString(","),
        "page[related-videos][number]" to relatedPageNumber?.toString(),
        "page[related-videos][size]" to relatedPageSize?.toString(),
        "page[same-model][number]" to sameModelPageNumber?.toString(),
        "page[same-model][size]" to sameModelPageSize?.toString(),
        "page[visually-similar][number]" to visuallySimilarPageNumber?.toString(),
        "page[visually-similar][size]" to visuallySimilarPageSize?.toString(),
    ).filter { it.value.isNullOrEmpty().not() }.mapValues { it.value!! }
}
