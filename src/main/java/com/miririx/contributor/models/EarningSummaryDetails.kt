/*
 * Mutable earnings summary holding a final flag, download count and amount, defaulting to zero.
 */
package com.miririx.contributor.models

data class EarningSummaryDetails (
    var isFinal: Boolean = false,
    var downloadCount: Long = 0,
    var totalAmount: Double = 0.0
)
