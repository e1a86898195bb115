/*
 * Converts upload-count summaries between their API and UI forms in both directions by rebuilding
 * each side's per-media details from the other's four counters. Images and videos are handled
 * separately by the private overloads, which pass null through.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.MediaSummary
import com.miririx.api.contributor.models.MediaSummaryDetails
import com.miririx.ui.models.MediaUploadSummaryDetails
import com.miririx.ui.models.MediaUploadsSummary

object MediaSummaryMapper {

    @JvmStatic
    fun from (source: MediaSummary?): MediaUploadsSummary? =
        source?.let {
            MediaUploadsSummary(from(it.images), from(it.videos))
        }

    fun MediaUploadsSummary.toApiModel(): MediaSummary =
        MediaSummary(from(this.images), from(this.videos))

    /**
     * This extension has a non-null receiver, so it always returns a summary, though that
     * summary's images or videos may be null.
     */
    fun MediaSummary.toUiModel(): MediaUploadsSummary=
        MediaUploadsSummary(from(this.images), from(this.videos))

    private fun from (source: MediaSummaryDetails?): MediaUploadSummaryDetails? {
        return source?.let {
            MediaUploadSummaryDetails(it.recentlyReviewed, it.rejected, it.pendingApproval, it.pendingSubmission)
        }
    }

    private fun from (source: MediaUploadSummaryDetails?): MediaSummaryDetails? {
        return source?.let {
            MediaSummaryDetails(it.recentlyReviewed, it.rejected, it.pendingApproval, it.pendingSubmission)
        }
    }
}
