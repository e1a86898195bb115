/*
 * Gson-mapped notification card for a reviewed batch, holding approval and rejection totals and
 * both media lists. It reports its card type as BATCH_REVIEWED_CARD and exposes one representative
 * media item for display.
 */
package com.miririx.api.publicv2.models

import com.miririx.ui.enums.BatchType
import com.miririx.api.publicv2.interfaces.NotificationMedia as Media
import app.core.NotificationCard
import app.core.NotificationCardType
import app.core.NotificationMedia as ReviewedMedia
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BatchReviewedNotificationCard(

    @field:SerializedName("version")
    var version: Int = 0,

    @field:SerializedName("batch_type")
    var batchType: BatchType? = null,

    @field:SerializedName("batch_id")
    var batchId: String? = null,

    @field:SerializedName("total_rejected")
    var totalRejected: Int = 0,

    @field:SerializedName("total_approved")
    var totalApproved: Int = 0,

    @field:SerializedName("approved_media")
    var approvedMedia: ArrayList<ReviewedMedia> = arrayListOf(),

    @field:SerializedName("rejected_media")
    var rejectedMedia: ArrayList<ReviewedMedia> = arrayListOf()

) : NotificationCard {

    override var type: NotificationCardType? = NotificationCardType.BATCH_REVIEWED_CARD

    /**
     * Approved media wins only when totalApproved is positive and the list is non-empty. Otherwise
     * the first rejected item is used, and null if both lists are empty. For example,
     * totalApproved 0 with approved items present still falls through to rejected media.
     */
    override val media: Media? get() {
        return if (totalApproved > 0 && approvedMedia.isNotEmpty()) {
            approvedMedia.first()
        } else if (rejectedMedia.isNotEmpty()) {
         rejectedMedia.first()

        } else {
            null
        }
    }
}
