/*
 * Wraps a loaded summary and reads its counts for one media type at a time, starting with image.
 * It remembers when it was built, to report staleness. It also keeps a pending count that
 * deletions lower, writing the result back into the shared summary details.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MediaUploadSummaryDetails
import com.miririx.ui.models.MediaUploadsSummary

/** The upload counts as the upload screens show them, for the selected media type. */
class UploadSummaryState(val changed: Boolean, private val summary: MediaUploadsSummary) {
    private val loadedAt = System.currentTimeMillis()
    var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
        private set
    var pendingCount: Int = 0

    fun getSummary(): MediaUploadsSummary = summary

    /**
     * Null when the summary has no details for the current type; every count then reads 0.
     */
    fun details(): MediaUploadSummaryDetails? = summary.getDetails(mediaType)

    /**
     * Empty when details are missing or the four counts add up to 0.
     */
    val isEmpty: Boolean get() = details().let { it == null || it.pendingSubmission + it.pendingApproval + it.recentlyReviewed + it.rejected == 0 }
    fun getReviewCount(): Int = details()?.pendingApproval ?: 0
    fun getApprovedCount(): Int = details()?.recentlyReviewed ?: 0
    fun getRejectedCount(): Int = details()?.rejected ?: 0

    fun isStale(): Boolean = System.currentTimeMillis() - loadedAt > STALE_MILLIS

    /**
     * pendingCount stays 0 until this runs, even for the default image type.
     */
    fun setMediaType(mediaType: MediaTypeEnum) {
        this.mediaType = mediaType
        pendingCount = details()?.pendingSubmission ?: 0
    }

    fun removeIds(deletedIdList: List<String>) {
        // Clamped at 0; for example, 3 pending minus 5 deleted gives 0, not -2.
        pendingCount = maxOf(0, pendingCount - deletedIdList.size)
        details()?.let { it.pendingSubmission = pendingCount }
    }

    private companion object {
        /**
         * Five minutes, or 300,000 ms, counted from construction.
         */
        const val STALE_MILLIS = 5 * 60 * 1000L
    }
}

/** What the upload summary asks its screen to do. */
sealed class SummaryAction {
    object Open : SummaryAction()
}
