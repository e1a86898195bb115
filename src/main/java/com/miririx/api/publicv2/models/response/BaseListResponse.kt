package com.miririx.api.publicv2.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.Error

/**
 * Deserialization class of the response JSON from the public API for APIs that return a paged list of items.
 */
@Instrumented
abstract class BaseListResponse<ItemsType>() {

    /**
     * List of items matching the query parameters.
     */
    @SerializedName("data")
    var data: List<ItemsType> = ArrayList()

    /**
     * The page to request as defined in the query.
     */
    @SerializedName("page")
    var page: Int = 0

    /**
     * The number of results to include in a page as defined in the query.
     */
    @SerializedName("per_page")
    var perPage: Int = 0

    /**
     * The total number of items matching the query.
     */
    @SerializedName("total_count")
    var totalCount: Int = 0

    /**
     * A list of any errors resulting from malformed query parameters.
     */
    @SerializedName("errors")
    var errors: List<Error> = listOf()

    /**
     * Any BaseListResponse subclass counts, so an ImageCategoryListResponse and a
     * VideoCategoryListResponse with equal fields are equal. Keep this field list the same as the
     * one in hashCode.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is BaseListResponse<*> -> when {
                data != other.data -> false
                page != other.page -> false
                perPage != other.perPage -> false
                totalCount != other.totalCount -> false
                errors != other.errors -> false
                else -> true
            }
            else -> false
        }

    /**
     * Uses the same five fields as equals, so equal objects hash alike. The multiply by 31 may
     * overflow Int and wrap silently, which is harmless for a hash.
     */
    override fun hashCode(): Int =
        (((data.hashCode() * 31 + page) * 31 + perPage) * 31 + totalCount) * 31 + errors.hashCode()
}
