/*
 * Holds the remaining and maximum download counts for a subscription. It parcels each nullable
 * count as a flag int, 0 for null and 1 for present, followed by the value when present. CREATOR
 * reads them back in the same order.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable

data class ContentEligibilitySubscriptionAllotment(
    var downloadsLeft: Int? = null,
    var downloadsLimit: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentEligibilitySubscriptionAllotment> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ContentEligibilitySubscriptionAllotment(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ContentEligibilitySubscriptionAllotment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null count writes one int and a present count writes two.
        when (val value = downloadsLeft) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(value)
            }
        }
        when (val value = downloadsLimit) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(value)
            }
        }
    }
}
