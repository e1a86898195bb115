/*
 * Converts API contributor earnings into either a formatted monthly list row or the UI earnings
 * model; EarningsPerMediaMapper and EarningTypesMapper convert the nested media and type
 * breakdowns.
 */
package com.miririx.contributor.models.mappers

import app.core.EarningsFormatter
import app.core.LocaleSettings
import app.core.MonthlyEarningsItem
import com.miririx.api.publicv2.models.ContributorEarnings
import com.miririx.contributor.models.EarningTypes
import java.util.Locale

object ContributorEarningsMapper {
    /**
     * Returns null when the earnings have no start time, because both the month number and the row
     * depend on it.
     */
    fun ContributorEarnings.toMonthlyItem(appLocale: Locale): MonthlyEarningsItem? {
        // Copying the property into a local lets the null check smart-cast it for the rest of the
        // function.
        val startTime = startTime
        return if (startTime == null) {
            null
        } else {
            // The month number is formatted with the app locale, so %d uses that locale's digits.
            val monthNum = String.format(
                appLocale,
                "%d",
                LocaleSettings.monthNumber(startTime)
            )
            with(EarningsFormatter) {
                MonthlyEarningsItem(
                    startTime = startTime,
                    monthNumber = monthNum,
                    downloadCount = formatCount(appLocale, downloadCount),
                    totalEarnings = formatAmount(appLocale, totalAmount)
                )
            }
        }
    }

    fun ContributorEarnings.toUiModel(): com.miririx.contributor.models.ContributorEarnings {
        return com.miririx.contributor.models.ContributorEarnings(
            startTime = startTime,
            endTime = endTime,
            downloadCount = downloadCount,
            totalAmount = totalAmount,
            mediaEarnings = media?.run { with(EarningsPerMediaMapper) { this@run.toUiModels() } } ?: ArrayList(),
            earningsTypes = types?.run { with(EarningTypesMapper) { this@run.toUiModel() } } ?: EarningTypes(),

        )
    }
}
