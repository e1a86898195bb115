/*
 * Represents a download-threshold notification card carrying threshold and download counts.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.NotificationCardType
import java.util.Date

data class DownloadThresholdCard(
    override var createdDate: Date? = null,
    override var version: Int = 0,
    var threshold: Int = 0,
    var downloads: Int = 0,
    var notificationMedia: NotificationMedia? = null
) : NotificationCard {
    override val type: NotificationCardType = NotificationCardType.DOWNLOAD_THRESHOLD_CARD

    /**
     * Exposes notificationMedia through the interface's media property, and is null when none is
     * set.
     */
    override val media: Media?
        get() = notificationMedia
}
