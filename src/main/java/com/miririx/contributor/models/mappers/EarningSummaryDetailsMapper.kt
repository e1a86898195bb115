/*
 * Copies the final flag, download count and total amount of an API earnings summary into the UI
 * summary; other mappers call it through run or with.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorEarningSummaryDetails
import com.miririx.contributor.models.EarningSummaryDetails

object EarningSummaryDetailsMapper {
    fun ContributorEarningSummaryDetails.toUiModel() : EarningSummaryDetails {
        return EarningSummaryDetails(
            isFinal = isFinal,
            downloadCount = downloadCount,
            totalAmount = totalAmount
        )
    }
}
