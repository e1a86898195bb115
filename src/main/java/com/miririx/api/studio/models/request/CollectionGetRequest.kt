/*
 * Builds the query parameters for fetching one collection by its id. Every optional filter, sort,
 * page setting and field list maps to one query key, and the four include flags are merged into a
 * single comma-separated include value. The id itself never appears in the query map.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request
import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.enums.SortEnum
import com.miririx.api.studio.enums.ViewAsEnum

/**
 * Every property except id defaults to null or false, so callers set only the parameters they
 * want. Each list is sent as one comma-joined value.
 */
@Instrumented
data class CollectionGetRequest(
    val id: String,
    val verificationCode: String? = null,
    val viewAs: ViewAsEnum? = null,
    val roles: List<RoleEnum>? = null,
    val types: List<CollectionTypeEnum>? = null,
    val itemSort: SortEnum? = null,
    val itemsPage: Int? = null,
    val itemsPerPage: Int? = null,
    val includeItems: Boolean = false,
    val includeItemMedia: Boolean = false,
    val includeCoverItem: Boolean = false,
    val includeItemCollaborators: Boolean = false,
    val categoryFields: List<String>? = null,
    val collectionFields: List<String>? = null,
    val collectionItemFields: List<String>? = null,
    val collectionItemMediaFields: List<String>? = null,
    val contributorFields: List<String>? = null,
    val userFields: List<String>? = null,
    val videoFields: List<String>? = null,
) : Request {

    /**
     * Returns null rather than an empty list when no flag is set, so the include key is dropped
     * from the query. For example, includeItems and includeCoverItem set gives "items,cover-item".
     */
    private fun generateIncludeItems(): List<String>? = buildList {
        if (includeItems) add("items")
        if (includeItemMedia) add("items.media-item")
        if (includeCoverItem) add("cover-item")
        if (includeItemCollaborators) add("collaborators")
    }.ifEmpty { null }

    // Entries whose value is null are left out of the query.
    override fun toQueryMap(): Map<String, String> {
        // The !! cannot throw, because nulls are filtered out first. An empty list is not null, so
        // its key is still sent, with an empty joined value.
        return mapOf(
            "verification_code" to verificationCode,
            "viewAs" to viewAs?.getName(),
            "filter[roles]" to roles?.joinToString(",") { it.getName() },
            "filter[type]" to types?.joinToString(",") { it.getName() },
            "sort" to itemSort?.getName(),
            "page[collection-items][number]" to itemsPage?.toString(),
            "page[collection-items][size]" to itemsPerPage?.toString(),
            "include" to generateIncludeItems()?.joinToString(","),
            "fields[categories]" to categoryFields?.joinToString(","),
            "fields[collections]" to collectionFields?.joinToString(","),
            "fields[collection-items]" to collectionItemFields?.joinToString(","),
            "fields[media-items]" to collectionItemMediaFields?.joinToString(","),
            "fields[contributors]" to contributorFields?.joinToString(","),
            "fields[users]" to userFields?.joinToString(","),
            "fields[videos]" to videoFields?.joinToString(",")
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
