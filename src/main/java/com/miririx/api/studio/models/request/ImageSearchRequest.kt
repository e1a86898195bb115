/*
 * Builds the query-string map for an image search in one of two modes, chosen by isSimpleSearch.
 * Simple mode asks only for the query, one result and recordActivity. Full mode adds language,
 * country, paging, adult flag, sort, a fixed image field list and includes, plus filter[...] keys
 * when filterOptions exists. Private helpers supply the defaults, and every value is gathered as
 * nullable so that unset options are dropped before the map is returned.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.FilterSortByEnum
import com.miririx.api.studio.models.ImageFilterOptions
import shared.SearchRequest

/**
 * isSimpleSearch is a var, so it can be switched after construction, and toQueryMap reads it on
 * each call.
 */
@Instrumented
data class ImageSearchRequest(
    /**
     * Full text search query.
     */
    override val query: String?,
    /**
     * Language to be used for query translation.
     */
    override val language: String,
    /**
     * Country code to drive the results search. An empty value is not sent.
     */
    override val country: String,
    override val filterOptions: ImageFilterOptions?,
    /**
     * Defines the page to retrieve.
     */
    override val page: Int,
    /**
     * Defines the page size to retrieve
     */
    override val perPage: Int,
    /**
     * Enables or disables language detection for the given query.
     */
    override val detectQueryLanguage: Boolean?,
    /**
     * Sent as the recordActivity parameter when set.
     */
    override val recordActivity: Boolean?,
    /**
     * Additional data to expand the search response with.
     */
    override val include: List<String> = arrayListOf("categories", "contributor"),

    /**
     * When set, only the query, a single result and recordActivity are requested.
     */
    var isSimpleSearch: Boolean = false,
) : SearchRequest {
    /**
     * getFullExcludeKeywords adds these to every full-mode request that has filterOptions.
     */
    companion object {
        /**
         * List of strings to filter out from our results.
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
     * Caller keywords come first and the defaults after, with no de-duplication; for example
     * ["cat"] joins to "cat,corona,coronavirus,covid,covid19,ncov,wuhan". Null or empty input
     * returns the shared default list itself.
     */
    private fun getFullExcludeKeywords(excludeKeywords: List<String>?): List<String> {
        return if (excludeKeywords?.isNotEmpty() == true) {
          val fullExcludeKeywords: MutableList<String> = mutableListOf<String>()
          fullExcludeKeywords.addAll(excludeKeywords)
          fullExcludeKeywords.addAll(DEFAULT_EXCLUDE_KEYWORDS)
          fullExcludeKeywords
        } else {
            DEFAULT_EXCLUDE_KEYWORDS
        }
    }

    /**
     * An empty country becomes null, so the final null filter drops the "country" key.
     */
    private fun getNullableCountry(): String? {
        return if (country.isEmpty()) null else country
    }

    /**
     * POPULAR is used when filterOptions or its sortBy is null.
     */
    private fun getSortBy(): FilterSortByEnum {
        return filterOptions?.sortBy ?: FilterSortByEnum.POPULAR
    }

    /**
     * Without filter options this is false, so full mode always sends filter[is_adult_content].
     */
    private fun isAdultSearch(): Boolean {
        return filterOptions != null && !filterOptions.isSafeSearch
    }

    override fun toQueryMap(): Map<String, String> {
        // Nullable values let optional fields be assigned without checks; nulls are removed at the
        // end.
        val queryMap = mutableMapOf<String, String?>()
        // Simple mode ignores page, perPage, language, country, include and filterOptions.
        if (isSimpleSearch) {
            queryMap["q"] =
                query
            queryMap["page[number]"] =
                "1"
            queryMap["page[size]"] =
                "1"
            queryMap["recordActivity"] =
                recordActivity?.toString()
        } else {
            queryMap["q"] = query
            queryMap["language"] = language
            queryMap["country"] = getNullableCountry()
            queryMap["page[number]"] = page.toString()
            queryMap["page[size]"] = perPage.toString()
            queryMap["filter[is_adult_content]"] = isAdultSearch().toString()
            queryMap["sort"] = getSortBy().getName()
            queryMap["fields[images]"] = "preview,aspect,src,displays,channels,small_thumb,large_thumb,display_1500,sizes"
            queryMap["detect_query_language"] = detectQueryLanguage?.toString()
            queryMap["recordActivity"] = recordActivity?.toString()
            queryMap["include"] = include.joinToString(",")

            // Filter keys appear only with filterOptions, and then exclude_keywords is never empty
            // because the defaults are always appended.
            filterOptions?.let {
                // Categories form one OR group; for example [a, b] gives "(a OR b)".
                queryMap["filter[categories]"] =
                    it.categories?.joinToString(separator = " OR ", prefix = "(", postfix = ")")
                queryMap["filter[color]"] = it.color?.getName()
                queryMap["filter[exclude_keywords]"] =
                    (getFullExcludeKeywords(it.excludeKeywords)).joinToString(",")
                queryMap["filter[height_from]"] = it.minHeightPx?.toString()
                // Only the first image type is sent; an empty list yields null, so the key is
                // dropped.
                queryMap["filter[image_type]"] = it.imageType?.getOrNull(0)?.getName()
                queryMap["filter[is_model_released]"] = it.isModelReleased?.toString()
                queryMap["filter[licenses]"] = it.licenseType?.getName()
                queryMap["filter[model_releases]"] = it.model?.joinToString(",")
                queryMap["filter[orientation]"] = it.orientation?.getName()
                queryMap["filter[people_age]"] = it.peopleAge?.getName()
                queryMap["filter[people_ethnicity]"] = it.peopleEthnicity?.getName()
                queryMap["filter[people_gender]"] = it.peopleGender?.getName()
                queryMap["filter[people_number]"] = it.peopleNumber?.toString()
                // Likewise only the first contributor becomes filter[submitter].
                queryMap["filter[submitter]"] = it.contributor?.getOrNull(0)
                queryMap["filter[submitter_countries]"] = it.contributorCountries?.joinToString(",")
                queryMap["filter[width_from]"] = it.minWidthPx?.toString()
            }
        }
        // Entries with null values are discarded, but an empty string value, such as an empty
        // query, is still sent.
        return queryMap.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
    }
}
