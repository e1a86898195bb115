/*
 * Download count and amount for one earning type, both zero by default.
 */
package com.miririx.contributor.models

data class EarningsPerType (
    var downloadCount: Long = 0,
    var totalAmount: Double = 0.0,
)
