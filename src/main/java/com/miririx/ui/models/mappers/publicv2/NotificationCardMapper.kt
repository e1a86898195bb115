/*
 * Turns API notifications into UI notification cards. It reads the card's type, casts the card to
 * the matching API subclass and passes its fields by position to the matching UI card constructor.
 * Media goes through NotificationMediaMapper.from, which returns null for null input or a media
 * type other than image or video. List fields drop those nulls with mapNotNull. Single media
 * fields keep the null. The list extension keeps only notifications that produce a card.
 */
package com.miririx.ui.models.mappers.publicv2

import app.core.NotificationCardType
import com.miririx.api.publicv2.models.BatchReviewedNotificationCard
import com.miririx.api.publicv2.models.DownloadThresholdNotificationCard
import com.miririx.api.publicv2.models.ImageCollectionAddsNotificationCard
import com.miririx.api.publicv2.models.Notification
import com.miririx.api.publicv2.models.TimeIntervalNotificationCard
import com.miririx.ui.models.BatchReviewedCard
import com.miririx.ui.models.DownloadThresholdCard
import com.miririx.ui.models.ImageCollectionAddsCard
import com.miririx.ui.models.NotificationCard
import com.miririx.ui.models.TimeIntervalCard

object NotificationCardMapper {

    /**
     * Returns null when card is null, because the safe call makes the subject null and it falls to
     * else. Also returns null for any type other than the four handled ones. Each cast relies on
     * the type value matching the card's class; if they disagree, the cast throws
     * ClassCastException.
     */
    fun Notification.toUiModel(): NotificationCard? {
        return when(card?.type) {
            NotificationCardType.DOWNLOAD_THRESHOLD_CARD -> {
                (card as DownloadThresholdNotificationCard).run {
                    // The arguments are positional, so their order must follow the constructor's
                    // parameter order; two adjacent Int-like fields swapped would still compile.
                    DownloadThresholdCard(created,
                            version,
                            threshold,
                            downloads,
                            NotificationMediaMapper.from(notificationMedia))
                }
            }
            NotificationCardType.BATCH_REVIEWED_CARD -> {
                (card as BatchReviewedNotificationCard).run {
                    // A null batchType stays null; otherwise BatchTypeMapper converts it inside
                    // with so its extension is in scope.
                    BatchReviewedCard(created,
                            version,
                            with(BatchTypeMapper) { batchType?.toUiModel() },
                            batchId,
                            totalRejected,
                            totalApproved,
                            approvedMedia.mapNotNull { NotificationMediaMapper.from(it) },
                            rejectedMedia.mapNotNull { NotificationMediaMapper.from(it) })
                }
            }
            NotificationCardType.TIME_INTERVAL_CARD -> {
                (card as TimeIntervalNotificationCard).run {
                    TimeIntervalCard(created,
                            version,
                            downloads,
                            days,
                            startDate,
                            endDate,
                            mediaList.mapNotNull { NotificationMediaMapper.from(it) })
                }
            }
            NotificationCardType.IMAGE_COLLECTION_ADDS_CARD -> {
                (card as ImageCollectionAddsNotificationCard).run {
                    ImageCollectionAddsCard(created,
                            version,
                            addsCount,
                            days,
                            start,
                            end,
                            NotificationMediaMapper.from(notificationMedia))
                }
            }
            else -> null
        }
    }

    /**
     * For example, three notifications where one has a null card and one has an unhandled type
     * give a list of one card.
     */
    fun List<Notification>.toUiModels(): List<NotificationCard> {
        return mapNotNull { it.toUiModel() }
    }

}
