/*
 * Holds sign-up progress flags mapped from JSON by Gson and flattened into a Parcel by hand.
 * writeToParcel emits a fixed sequence of ints, with a string inserted only when a first batch
 * status is present. The Creator consumes that sequence in the same order, and SignUpState calls
 * writeToParcel and CREATOR directly to nest these flags inside its own parcel.
 */
package com.miririx.api.contributor.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

import app.core.FirstBatchStatus

@Instrumented
data class SignUpStateFlags(
    @SerializedName("approved_contributor") var isApproved: Boolean = false,
    @SerializedName("first_batch_submitted") var isFirstBatchSubmitted: Boolean = false,
    @SerializedName("first_batch_status") var firstBatchStatus: FirstBatchStatus? = null,
    @SerializedName("is_new_contributor") var isNewContributor: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Example: approved, not submitted, no status and new contributor are written as the ints 1,
     * 0, 0, 1, with no string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isApproved) 1 else 0)
        parcel.writeInt(if (isFirstBatchSubmitted) 1 else 0)
        // A 0 marker means null, and no string follows it, so the reader must skip readString in
        // that case.
        if (firstBatchStatus == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(firstBatchStatus?.name)
        }
        parcel.writeInt(if (isNewContributor) 1 else 0)
    }

    @Instrumented
    class Creator : Parcelable.Creator<SignUpStateFlags> {
        override fun createFromParcel(parcel: Parcel): SignUpStateFlags {
            val approvedContributor = parcel.readInt() != 0
            val firstBatchSubmitted = parcel.readInt() != 0
            val firstBatchStatus =
                if (parcel.readInt() == 0) null
                else FirstBatchStatus.valueOf(parcel.readString()!!)
            val newContributor = parcel.readInt() != 0
            return SignUpStateFlags(
                approvedContributor,
                firstBatchSubmitted,
                firstBatchStatus,
                newContributor
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SignUpStateFlags?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpStateFlags> = SignUpStateFlags.Creator()
    }
}
