package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Specifies summary of media items in application status (in videos or in images)
 *
 * @property recentlyReviewed
 * @property rejected
 * @property pendingApproval
 * @property pendingSubmission
 */
@Instrumented
data class MediaSummaryDetails(
        @SerializedName("recently_reviewed")
        var recentlyReviewed: Int,

        @SerializedName("rejected")
        var rejected: Int,

        @SerializedName("pending_approval")
        var pendingApproval: Int,

        @SerializedName("pending_submission")
        var pendingSubmission: Int
)
