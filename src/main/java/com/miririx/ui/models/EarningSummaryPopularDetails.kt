/*
 * Holds an item's id, media type, download count and total amount.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.MediaTypeEnum

data class EarningSummaryPopularDetails(
    var id: String? = null,
    var type: MediaTypeEnum? = null,
    var downloadCount: Long = 0L,
    var totalAmount: Double = 0.0
)
