/*
 * Converts per-media earnings from the API into UI models, one entry at a time or a whole list in
 * order.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorEarningsPerMedia
import com.miririx.contributor.models.EarningsPerMedia
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper

object EarningsPerMediaMapper {
    fun ContributorEarningsPerMedia.toUiModel(): EarningsPerMedia {
        return EarningsPerMedia(
            id = id ?: "",
            type = MediaTypeEnumMapper.from(type),
            earningType = earningType,
            date = date,
            downloadCount = downloadCount,
            totalAmount = totalAmount
        )
    }

    /**
     * Keeps the input order and length; an empty list gives an empty list.
     */
    fun List<ContributorEarningsPerMedia>.toUiModels(): List<EarningsPerMedia> = map { it.toUiModel() }
}
