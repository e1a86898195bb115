/*
 * Converts an API earnings summary into the UI model, including its highest-grossing and
 * most-downloaded media, which use the popular-media converter below.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorEarningsSummary
import com.miririx.api.publicv2.models.ContributorEarningsSummaryPopularMediaDetails
import com.miririx.contributor.models.EarningsSummary
import com.miririx.ui.models.EarningSummaryPopularDetails
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper

fun ContributorEarningsSummary.toUiModel(): EarningsSummary = EarningsSummary(
    startTime = startTime,
    endTime = endTime,
    firstEarning = firstEarning,
    lastEarning = lastEarning,
    highestGrossing = highestGrossing?.toUiModel(),
    mostDownloaded = most_downloaded?.toUiModel(),
    all = all?.run { with(EarningSummaryDetailsMapper) { this@run.toUiModel() } },
    paid = paid?.run { with(EarningSummaryDetailsMapper) { this@run.toUiModel() } },
    unpaid = unpaid?.run { with(EarningSummaryDetailsMapper) { this@run.toUiModel() } },
)

fun ContributorEarningsSummaryPopularMediaDetails.toUiModel(): EarningSummaryPopularDetails =
    EarningSummaryPopularDetails(
        id = id,
        type = MediaTypeEnumMapper.from(type),
        downloadCount = downloadCount,
        totalAmount = totalAmount
    )
