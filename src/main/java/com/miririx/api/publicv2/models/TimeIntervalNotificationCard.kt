/*
 * Gson model of a notification card spanning a date interval, with a version, download and day
 * counts, and a media list. As a NotificationCard, it reports its media and type through the two
 * overriding properties.
 */
package com.miririx.api.publicv2.models

import app.core.NotificationCardType as CardType
import com.miririx.api.publicv2.interfaces.NotificationMedia as Media
import app.core.NotificationMedia as MediaItem
import app.core.NotificationCard
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class TimeIntervalNotificationCard(
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("downloads")
    var downloads: Int = 0,
    @SerializedName("days")
    var days: Int = 0,
    @SerializedName("start")
    var startDate: Date? = null,
    @SerializedName("end")
    var endDate: Date? = null,
    @SerializedName("media")
    var mediaList: List<MediaItem> = emptyList()
) : NotificationCard {
    /**
     * Only the first media entry is exposed, and an empty list yields null.
     */
    override val media: Media? get() {
        return mediaList.firstOrNull()
    }

    /**
     * Set to TIME_INTERVAL_CARD when each card is constructed.
     */
    override val type: CardType = CardType.TIME_INTERVAL_CARD
}
