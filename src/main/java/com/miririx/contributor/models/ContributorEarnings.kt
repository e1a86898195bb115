/*
 * Holds one period's earnings totals and per-media rows; the period start doubles as the item ID,
 * and callers can check for any activity or drop referred-download rows.
 */
package com.miririx.contributor.models

import app.core.Identifiable
import java.util.Date

data class ContributorEarnings(
    var startTime: Date? = null,
    var endTime: Date? = null,
    var downloadCount: Long = 0,
    var totalAmount: Double = 0.0,
    var mediaEarnings: List<EarningsPerMedia> = mutableListOf(),
    var earningsTypes: EarningTypes = EarningTypes(),
) : Identifiable {

    override val itemId: Long get() {
        // Start time in epoch milliseconds; with no start time every instance shares ID 0.
        return startTime?.time ?: 0
    }

    fun getHasEarnings(): Boolean {
        // Either a nonzero count or a nonzero amount, including a negative one, counts as
        // earnings.
        return downloadCount != 0L || totalAmount != 0.0
    }

    fun getNonReferredMedia(): List<EarningsPerMedia> {
        val mediaList = mutableListOf<EarningsPerMedia>()
        mediaEarnings.forEach { media ->
            if (media.earningType != REFERRED_DOWNLOAD) {
                mediaList.add(media)
            }
        }

        return mediaList
    }

    companion object {
        const val REFERRED_DOWNLOAD = "referred_download"
    }
}
