/*
 * Builds the flat string map of query parameters for a video search from the request fields and
 * optional filter options. toQueryMap picks a short map for simple searches or a full map, then
 * drops every entry whose value is null. sortBy is fixed at construction, while isSimpleSearch is
 * mutable and read at call time.
 */
package com.miririx.api.studio.models.request

import core.QueryMapProvider
import com.miririx.api.studio.enums.FilterChannelEnum
import com.miririx.api.studio.enums.FilterSortByEnum
import com.miririx.api.studio.models.VideoFilterOptions

data class VideoSearchRequest(
    override val query: String?,
    override val language: String,
    override val country: String,
    override val filterOptions: VideoFilterOptions?,
    override val page: Int,
    override val perPage: Int,
    override val detectQueryLanguage: Boolean?,
    override val recordActivity: Boolean?,
    override val include: List<String> = listOf("categories", "contributor"),
    var isSimpleSearch: Boolean = false
) : QueryMapProvider {

    companion object {
        /**
         * getFullExcludeKeywords always adds these, so every full search sends them.
         */
        val DEFAULT_EXCLUDE_KEYWORDS = arrayListOf(
            "corona",
            "coronavirus",
            "covid",
            "covid19",
            "ncov",
            "wuhan"
        )
    }

    /**
     * Falls back to POPULAR when there are no filter options or no sortBy, and is sent by enum
     * name.
     */
    private val sortBy: FilterSortByEnum = filterOptions?.sortBy ?: FilterSortByEnum.POPULAR

    private fun getFullExcludeKeywords(excludeKeywords: List<String>?): List<String> {
        // Appending to a copy leaves the caller's list and the shared default unchanged.
        // Duplicates are kept, so ["covid"] yields "covid" twice.
        return if (!excludeKeywords.isNullOrEmpty()) {
            excludeKeywords.toMutableList().apply {
                addAll(DEFAULT_EXCLUDE_KEYWORDS)
            }
        } else {
            DEFAULT_EXCLUDE_KEYWORDS
        }
    }

    /**
     * An empty country becomes null, so toQueryMap leaves the key out instead of sending an empty
     * value.
     */
    private fun getNullableCountry(): String? = if (country.isEmpty()) null else country

    override fun toQueryMap(): Map<String, String> {
        // A simple search ignores page and perPage and always asks for page 1 of size 1. A full
        // search formats categories ["a","b"] as "(a OR b)" and a 10–30 duration as "[10 TO 30]".
        val keyValuePairs = if (isSimpleSearch) mapOf(
            "q" to query,
            "page[number]" to 1.toString(),
            "page[size]" to 1.toString(),
            "recordActivity" to recordActivity?.toString()
        ) else mapOf(
            "q" to query,
            "language" to language,
            "country" to getNullableCountry(),
            "page[number]" to page.toString(),
            "page[size]" to perPage.toString(),
            "filter[categories]" to filterOptions?.categories?.joinToString(
                separator = " OR ",
                prefix = "(",
                postfix = ")"
            ),
            "filter[duration]" to filterOptions?.duration?.let {
                "[${it.lower} TO ${it.upper}]"
            },
            "filter[exclude_keywords]" to getFullExcludeKeywords(filterOptions?.excludeKeywords)
                .joinToString(","),
            "filter[fps]" to filterOptions?.fps?.name,
            "filter[is_model_released]" to filterOptions?.isModelReleased?.toString(),
            "filter[licenses]" to filterOptions?.licenseType?.name,
            "filter[resolution]" to filterOptions?.resolution?.name,
            "filter[submitter]" to filterOptions?.contributor?.get(0),
            "filter[submitter_name]" to filterOptions?.contributorName,
            "sort" to sortBy.name,
            // Footage select is excluded when no filter options are passed or when they ask for it.
            "filter[channels]" to if (filterOptions == null || filterOptions.excludeFootageSelect) {
                FilterChannelEnum.EXCLUDE_FOOTAGE_SELECT.name
            } else {
                // A null value here means the filter[channels] key is omitted.
                null
            },
            "detect_query_language" to detectQueryLanguage?.toString(),
            "recordActivity" to recordActivity?.toString(),
            "include" to include.joinToString(",")
        )
        // A missing option is dropped instead of being sent as "null". For example, a null query
        // leaves no "q" key.
        return keyValuePairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }
}
