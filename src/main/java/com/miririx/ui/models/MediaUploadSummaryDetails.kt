/*
 * Holds four upload counters for one media type and writes them into a Parcel as four ints, so the
 * read order must match the write order field for field.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaUploadSummaryDetails(
    var recentlyReviewed: Int,
    var rejected: Int,
    var pendingApproval: Int,
    var pendingSubmission: Int
): Parcelable {

    /**
     * Reads recentlyReviewed, rejected, pendingApproval and pendingSubmission in writeToParcel's
     * order; reordering either side would swap counters without error.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readInt(), source.readInt())

    fun increaseSubmission() {
        // There is no bound check, so Int.MAX_VALUE wraps to Int.MIN_VALUE.
        pendingSubmission += 1
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(recentlyReviewed)
        dest.writeInt(rejected)
        dest.writeInt(pendingApproval)
        dest.writeInt(pendingSubmission)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaUploadSummaryDetails> = object : Parcelable.Creator<MediaUploadSummaryDetails> {
            override fun createFromParcel(source: Parcel): MediaUploadSummaryDetails = MediaUploadSummaryDetails(source)

            override fun newArray(size: Int): Array<MediaUploadSummaryDetails?> = arrayOfNulls(size)
        }
    }
}
