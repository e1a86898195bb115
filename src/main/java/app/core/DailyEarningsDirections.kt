/*
 * Builds the media-details direction for a daily earnings row, turning each media id into its
 * string form and starting at fromIndex.
 */
package app.core

import androidx.navigation.NavDirections

/** Where the daily earnings list goes: a media row to the details of the day's media, from that row on. */
object DailyEarningsDirections {
    fun toMediaDetails(fromIndex: Int, mediaIds: Array<out Any?>, fromEarnings: Boolean): NavDirections =
        MediaDetailsDirections.toMediaDetails(fromIndex, mediaIds.map { it.toString() }.toTypedArray(), false)
}
