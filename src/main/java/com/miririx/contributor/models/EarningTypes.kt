/*
 * Groups earnings by type, holding only referred downloads, which default to zero counts.
 */
package com.miririx.contributor.models

data class EarningTypes(
    var referredDownloads: EarningsPerType = EarningsPerType()
)
