/*
 * Totals of succeeded and failed items in a multi-update; counts are mutable and default to zero.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName

data class MediaMultiUpdateSummary(
    @SerializedName("success_count")
    var successCount: Int = 0,
    @SerializedName("failed_count") var failureCount: Int = 0,

    )
