/*
 * Turns a review item into an immutable media record. The companion factory reads one object as
 * Media, Hadron and UploadableMedia. It turns null ids and file names into empty strings and fills
 * in a default type and date. Approval and modify flags come from MediaTypeUtils.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media
import app.core.DateUtilHelper
import app.core.Hadron
import app.core.ImageLoadMapper
import app.core.MediaTypeUtils
import app.core.UploadableMedia
import java.util.Date

@Instrumented
data class HomeMediaItem(
    val id: String,
    val mediaType: MediaTypeEnum,
    val previewUrl: String,
    val updatedDateString: String,
    val updatedDate: Date,
    val uploadId: String,
    val originalFileName: String,
    val isApproved: Boolean = false,
    val canModify: Boolean = false
) {
    companion object {

        /**
         * T must implement both Media and Hadron, so a single argument serves every read below.
         */
        fun <T> createFromReview(reviewItem: T, dateUtilHelper: DateUtilHelper): HomeMediaItem where T : Media, T : Hadron {
            // Throws ClassCastException unless reviewItem is also an UploadableMedia.
            val media = reviewItem as UploadableMedia
            val id = media.id ?: ""
            val mediaType = reviewItem.media?.type ?: MediaTypeEnum.IMAGE
            // Prefer the 1000px preview, fall back to the 480px one
            val previewUrl = reviewItem.media?.let {
                ImageLoadMapper.toContributorLoadData(it, 1000).imageUrl
            } ?: media.preview480Url
            // A missing added date becomes the current time, so updatedDate is never null.
            val updatedDate = media.addedDate ?: Date()
            // Formats the raw addedDate rather than the fallback above, so the formatter can
            // receive null.
            val updatedDateString = dateUtilHelper.format(media.addedDate)
            val uploadId = media.uploadId ?: ""
            val originalFileName = media.originalFileName ?: ""
            val isApproved = MediaTypeUtils.isApproved(reviewItem)
            val canModify = MediaTypeUtils.canModify(reviewItem)
            return HomeMediaItem(
                id,
                mediaType,
                previewUrl,
                updatedDateString,
                updatedDate,
                uploadId,
                originalFileName,
                isApproved,
                canModify
            )
        }
    }
}
