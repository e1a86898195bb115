/*
 * Copies the download count and total amount of a per-type earnings entry from the API model into
 * the UI model.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorEarningsPerType
import com.miririx.contributor.models.EarningsPerType

object EarningsPerTypeMapper {
    fun ContributorEarningsPerType.toUiModel(): EarningsPerType {
        return EarningsPerType(
            downloadCount = downloadCount,
            totalAmount = totalAmount
        )
    }
}
