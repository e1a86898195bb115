/*
 * Holds one reviewed media upload for display: its preview URL, its update time as both a string
 * and a Date, its upload id, its file name, and approval and edit flags that default to false. The
 * companion factory fills every field from a HomeMediaItem.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

@Instrumented
data class RecentlyReviewedItem(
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
         * Copies the item field by field and takes both flags from the source, so the false
         * defaults apply only when the item is built directly.
         */
        fun fromHomeItem(homeMediaItem: HomeMediaItem): RecentlyReviewedItem {
            return RecentlyReviewedItem(
                id = homeMediaItem.id,
                mediaType = homeMediaItem.mediaType,
                previewUrl = homeMediaItem.previewUrl,
                updatedDateString = homeMediaItem.updatedDateString,
                updatedDate = homeMediaItem.updatedDate,
                uploadId = homeMediaItem.uploadId,
                originalFileName = homeMediaItem.originalFileName,
                isApproved = homeMediaItem.isApproved,
                canModify = homeMediaItem.canModify
            )
        }
    }
}
