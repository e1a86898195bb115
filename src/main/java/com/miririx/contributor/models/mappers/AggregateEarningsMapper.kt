/*
 * Builds the UI aggregate-earnings model from the API one; EarningSummaryDetailsMapper converts
 * the summary parts and ContributorEarningsMapper converts each period entry.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.contributor.models.AggregateEarnings

object AggregateEarningsMapper {
    fun ContributorAggregateEarnings.toUiModel() : AggregateEarnings {
        return AggregateEarnings(
                startTime = startTime,
                endTime = endTime,
                firstEarning = firstEarning,
                lastEarning = lastEarning,
                all = EarningSummaryDetailsMapper.run { all.toUiModel() },
                paid = paid?.run { with(EarningSummaryDetailsMapper) { toUiModel() } },
                unpaid = unpaid?.run { with(EarningSummaryDetailsMapper) { toUiModel() } },
                aggregateEarnings = ContributorEarningsMapper.run { aggregateEarnings.map { it.toUiModel() }.toMutableList() }
        )
    }
}
