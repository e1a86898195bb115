/*
 * Holds optional filter, sort, paging, include and sparse-field settings for a listing query and
 * turns them into a string map of query parameters. Only toQueryMap reads the properties, and any
 * property left null is left out of the result.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.PublishStatusEnum
import com.miririx.api.studio.enums.SortEnum

data class ContentDirectorsChoicesListRequest(
    var status: PublishStatusEnum? = null,
    var showOnStoreFront: Boolean? = null,
    var sort: SortEnum? = null,
    var page: Int? = null,
    var perPage: Int? = null,
    var include: List<String>? = null,
    var contentDirectorsChoicesFields: List<String>? = null,
    var collectionFields: List<String>? = null,
    var publicCollectionFields: List<String>? = null,
    var contributorFields: List<String>? = null,
    var imageFields: List<String>? = null,
    var videoFields: List<String>? = null,
) {
    fun toQueryMap(): Map<String, String> {
        // Each value is null when its property is null. List properties are joined with commas and
        // no spaces. Keys use bracketed filter, page and fields names.
        val map = mapOf(
            "filter[status]" to status?.getName(),
            "filter[show_on_storefront]" to showOnStoreFront?.toString(),
            "sort" to sort?.getName(),
            "page[number]" to page?.toString(),
            "page[size]" to perPage?.toString(),
            "include" to include?.joinToString(","),
            "fields[content-directors-choices]" to contentDirectorsChoicesFields?.joinToString(
                ","
            ),
            "fields[collections]" to collectionFields?.joinToString(","),
            "fields[public-collections]" to publicCollectionFields?.joinToString(","),
            "fields[contributors]" to contributorFields?.joinToString(","),
            "fields[images]" to imageFields?.joinToString(","),
            "fields[videos]" to videoFields?.joinToString(",")
        )
        // Drops entries whose value is null or empty, so an empty list, which joins to "", adds no
        // parameter. The !! then holds because only non-null values remain. For example, page = 2
        // and include = [a, b] give page[number]=2 and include=a,b.
        return map.filterValues { !it.isNullOrEmpty() }.mapValues { it.value!! }
    }
}
