/*
 * Converts API earning types to the UI model; only referred downloads are carried over, and a
 * missing value becomes a default EarningsPerType rather than null.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorEarningTypes
import com.miririx.contributor.models.EarningTypes
import com.miririx.contributor.models.EarningsPerType

object EarningTypesMapper {
    fun ContributorEarningTypes.toUiModel() : EarningTypes {
        return EarningTypes(
                referredDownloads = referredDownloads?.run { with(EarningsPerTypeMapper) { this@run.toUiModel() } } ?: EarningsPerType()
        )
    }
}
