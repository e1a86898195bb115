/*
 * A notification card recording an adds count over a number of days and a start-to-end date range,
 * with a fixed card type.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.NotificationCardType
import java.util.Date

data class ImageCollectionAddsCard(
        override var createdDate: Date? = null,
        override var version: Int = 0,
        var addsCount: Int = 0,
        var days: Int = 0,
        var startDate: Date? = null,
        var endDate: Date? = null,
        var notificationMedia: NotificationMedia? = null
) :
        NotificationCard {
    override val type: NotificationCardType = NotificationCardType.IMAGE_COLLECTION_ADDS_CARD
    /**
     * Null whenever notificationMedia has not been set.
     */
    override val media: Media?
        get() = notificationMedia
}
