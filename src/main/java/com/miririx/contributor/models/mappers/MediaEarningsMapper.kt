/*
 * Copies the approved, added and last-update dates, the download count and the total amount of a
 * media's earnings into the UI model.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.publicv2.models.ContributorMediaEarnings
import com.miririx.contributor.models.MediaEarnings

fun ContributorMediaEarnings.toUiModel(): MediaEarnings {
    return MediaEarnings(
        approvedDate = approvedDate,
        addedDate = addedDate,
        lastUpdateDate = lastUpdateDate,
        downloadCount = downloadCount,
        totalAmount = totalAmount
    )
}
