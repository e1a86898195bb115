/*
 * Pairs the image and video counter sets, picks one of them by media type, compares two summaries
 * by their image counters, and writes both sets into a Parcel as nested Parcelables.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum

@Instrumented
data class MediaUploadsSummary(
    var images: MediaUploadSummaryDetails? = null,
    var videos: MediaUploadSummaryDetails? = null,
): Parcelable {

    /**
     * Reads images and then videos, matching writeToParcel's order; either set may come back null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<MediaUploadSummaryDetails>(MediaUploadSummaryDetails::class.java.classLoader),
        source.readParcelable<MediaUploadSummaryDetails>(MediaUploadSummaryDetails::class.java.classLoader)
    )

    /**
     * Returns null for any media type other than IMAGE or VIDEO, and also when the matching set is
     * unset.
     */
    fun getDetails(mediaType: MediaTypeEnum): MediaUploadSummaryDetails? {
        return when (mediaType) {
            MediaTypeEnum.IMAGE -> images
            MediaTypeEnum.VIDEO -> videos
            else -> null
        }
    }

    // Only the image counters are compared
    fun isTheSame(other: MediaUploadsSummary?): Boolean {
        if (other == null) {
            return false
        }

        // When both image sets are null, every pair is null == null, so the result is true; when
        // only one side is null, each Int is compared with null and the result is false.
        return this.images?.pendingApproval == other.images?.pendingApproval &&
                this.images?.pendingSubmission == other.images?.pendingSubmission &&
                this.images?.rejected == other.images?.rejected &&
                this.images?.recentlyReviewed == other.images?.recentlyReviewed
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(images, 0)
        dest.writeParcelable(videos, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaUploadsSummary> = object : Parcelable.Creator<MediaUploadsSummary> {
            override fun createFromParcel(source: Parcel): MediaUploadsSummary = MediaUploadsSummary(source)

            override fun newArray(size: Int): Array<MediaUploadsSummary?> = arrayOfNulls(size)
        }
    }
}
