/*
 * Extension helpers on strings and media models. They pull the first run of digits out of text,
 * read rejection reasons from the media types that carry them, and choose a thumbnail URL for each
 * image type. Media types they don't handle give an empty list or null instead of an error.
 */
package app.core

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.miririx.contributor.http.UrlBuilder
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.models.Media
import com.miririx.ui.models.NotificationImage
import com.miririx.ui.models.NotificationMedia
import com.miririx.ui.models.ReviewedImage

object MediaHelper {
    /**
     * Returns the first run of digits, so "id-42-x" gives "42". Text with no digits gives null,
     * and any thrown error is logged and also gives null.
     */
    fun String.extractFirstNumber(): String? {
        return try {
            val regex = "\\d+".toRegex()
            val matchResult = regex.find(this)
            matchResult?.value
        } catch (e: Throwable) {
            LogInstrumentation.e("ContributorApp", e.toString())
            null
        }
    }

    fun Media.getRejectionReasonsOrEmpty(): List<*> {
        return when {
            // Hadron media supplies reasons only while it is rejectable or reviewable. A null from
            // either branch also ends up as an empty list.
            this is Hadron && (isRejectable() || isReviewable()) -> {
                // Get rejection reasons from Hadron media
                getRejectionReasons()
            }

            this is NotificationMedia -> {
                // Get rejection reasons from notification media
                getRejectionReasons()
            }

            else -> null
        } ?: ArrayList<Any?>()
    }

    fun Media.getThumbnailUrl(): String? {
        return when (this) {
            is ReviewedImage -> {
                val image = this as ReviewedImage;
                image.getImageAssets()?.getThumbLarge480()?.getUrl()
            }
            is NotificationImage -> {
                val image = this as NotificationImage;
                if (image.getLargeThumb()?.getUrl().isNullOrBlank()) {
                    // Fall back to the medium size image if the thumbnail is not available
                    UrlBuilder.buildContributorSchemeImageUrl(
                        image.type,
                        image.id,
                        ImageSizeTypeEnum.MEDIUM
                    )
                } else {
                    // Use the thumbnail if it is available
                    image.largeThumb?.url
                }
            }

            else -> null
        }
    }
}
