/*
 * Holds a Gson-read reply: upload events in data, and a summary counting complete, failed and
 * not-found items.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName

data class UploadEventListResponse (
    @SerializedName(value="summary")
    var summary: UploadEventListResponse.UploadEventListSummary? = null,
    @SerializedName(value="data")
    var data: List<UploadEvent>? = null
) {
    /**
     * Unlike the nullable outer fields, these counts are non-null Ints.
     */
    data class UploadEventListSummary(
        @SerializedName(value="complete")
        var complete: Int,

        @SerializedName(value="failed")
        var failed: Int,

        @SerializedName(value="not_found")
        var notFound: Int
    )
}
