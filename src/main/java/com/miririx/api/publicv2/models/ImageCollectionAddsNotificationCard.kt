/*
 * Holds a notification card, filled from serialized fields, with a count, a span of days, optional
 * start and end dates and optional media.
 */
package com.miririx.api.publicv2.models

import com.miririx.api.publicv2.interfaces.NotificationMedia as CardMedia
import app.core.NotificationCard
import app.core.NotificationCardType
import app.core.NotificationMedia
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class ImageCollectionAddsNotificationCard(
    @SerializedName("version") var version: Int = 0,
    @SerializedName("count") var addsCount: Int = 0,
    @SerializedName("media") var notificationMedia: NotificationMedia? = null,
    @SerializedName("days") var days: Int = 0,
    @SerializedName("start") var start: Date? = null,
    @SerializedName("end") var end: Date? = null
) : NotificationCard {
    /**
     * Returns the stored media as the interface's media type, so the card's media is read through
     * NotificationCard.
     */
    override val media: CardMedia?
        get() = notificationMedia
    /**
     * Declared in the body, so it is fixed for every instance and left out of the data class's
     * equals, hashCode, toString and copy.
     */
    override val type: NotificationCardType = NotificationCardType.IMAGE_COLLECTION_ADDS_CARD
}
