package com.miririx.ui.models

import com.miririx.ui.enums.BatchType
import com.miririx.ui.enums.NotificationCardType
import java.util.Date

data class BatchReviewedCard(
    override var createdDate: Date? = null,
    override var version: Int = 0,
    // Specific props
    var batchType: BatchType? = null,
    var batchId: String? = null,
    var totalRejected: Int = 0,
    var totalApproved: Int = 0,
    var approvedMedia: List<NotificationMedia> = emptyList(),
    var rejectedMedia: List<NotificationMedia> = emptyList()
) : NotificationCard {
    override val type = NotificationCardType.BATCH_REVIEWED_CARD
    
    /**
     * Returns null when both lists are empty, so callers must handle a card with no preview.
     */
    override val media: Media? get() {
        return when {
            // If there were any approved uploads, favor those items
            totalApproved > 0 && approvedMedia.isNotEmpty() -> {
                approvedMedia.first()
            }
            // Else if there are rejected items, show the first of them
            rejectedMedia.isNotEmpty() -> {
                rejectedMedia.first()
            }
            else -> {
                null
            }
        }
    }
}
