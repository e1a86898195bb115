/*
 * Models a download threshold notification card parsed from JSON and presents it as a
 * NotificationCard with a fixed type.
 */
package com.miririx.api.publicv2.models

import com.miririx.api.publicv2.interfaces.NotificationMedia as Media
import app.core.NotificationCard
import app.core.NotificationMedia
import app.core.NotificationCardType as NotificationType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DownloadThresholdNotificationCard(
  @SerializedName("version") var version: Int = 0,
  @SerializedName("threshold") var threshold: Int = 0,
  @SerializedName("downloads") var downloads: Int = 0,
  @SerializedName("media") var notificationMedia: NotificationMedia? = null

): NotificationCard {

  // this card always reports the download threshold type
  override val type: NotificationType = NotificationType.DOWNLOAD_THRESHOLD_CARD
  /**
   * Returns the Gson-filled notificationMedia as the interface's Media type. This compiles only
   * because app.core.NotificationMedia is a subtype of that interface.
   */
  override val media: Media?
    get() = notificationMedia
}
