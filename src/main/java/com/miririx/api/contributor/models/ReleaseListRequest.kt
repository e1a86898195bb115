/*
 * Holds the filter, sort and paging options for a release list query and flattens them into string
 * query parameters. Gson takes field names from SerializedName, while toQueryMap spells out its
 * own keys and leaves out any option that is unset.
 */
package com.miririx.api.contributor.models

import app.core.ApiWorkflowState
import app.core.ReleaseSortBy
import app.core.ReleaseType
import app.core.SortOrder
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Get a List of Releases
 *
 * Filter, sort and paging parameters for retrieving a list of releases.
 **/
@Instrumented
data class ReleaseListRequest(
    @SerializedName(value = "id")
    var id: List<String>? = null,
    @SerializedName(value = "visible")
    var includeHiddenReleases: Boolean = true,
    @SerializedName(value = "type")
    var type: ReleaseType? = null,
    @SerializedName(value = "workflow_status")
    var workflowStatus: ApiWorkflowState? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "sort_by")
    var sortBy: ReleaseSortBy = ReleaseSortBy.NAME,
    @SerializedName(value = "sort_order")
    var sortOrder: SortOrder = SortOrder.ASCENDING,
    @SerializedName(value = "page")
    var page: Int? = null,
    @SerializedName(value = "per_page")
    var perPage: Int? = null
) {
    /**
     * Turns each option into a string, or null when it is unset, then drops the null entries;
     * sort_by and sort_order are always sent as enum names.
     */
    fun toQueryMap(): Map<String, String> {
        // visible is sent as "true" only when includeHiddenReleases is false; with the default
        // true it is left out. An id list of ["a","b"] becomes "a,b".
        return mapOf(
            "id" to id?.joinToString(","),
            "visible" to (if (includeHiddenReleases) null else "true"),
            "type" to type?.name,
            "workflow_status" to workflowStatus?.name,
            "name" to name,
            "sort_by" to sortBy.name,
            "sort_order" to sortOrder.name,
            "page" to page?.toString(),
            "per_page" to perPage?.toString()
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
