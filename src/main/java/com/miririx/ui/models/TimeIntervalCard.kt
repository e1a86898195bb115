/*
 * Holds a notification card with download and day counts, a start and end date and a media list,
 * and its type is fixed to the time-interval kind.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.NotificationCardType
import java.util.Date

data class TimeIntervalCard(
    override var createdDate: Date? = null,
    override var version: Int = 0,
    var downloads: Int = 0,
    var days: Int = 0,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var mediaList: List<NotificationMedia> = emptyList()
) : NotificationCard {
    override val type: NotificationCardType = NotificationCardType.TIME_INTERVAL_CARD

    /**
     * Gives the first entry of mediaList, or null when the list is empty.
     */
    override val media: Media?
         get() = mediaList.firstOrNull()
}
