/*
 * Carries a review status, three flags, rejection reasons and a review datetime across Android
 * parcels. writeToParcel writes the enum by name, the booleans as 0 or 1 ints, then the string
 * list and the datetime, and createFromParcel reads them back in exactly that order, so both
 * methods must change together.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.enums.MediaStatusEnum

data class HadronStatusInfo(
        val reviewStatus: MediaStatusEnum,
        val isSuspended: Boolean,
        val isSubmitted: Boolean,
        val ipReviewed: Boolean,
        val reviewRejectionReason: MutableList<String>,
        val reviewDatetime: String
) :
        Parcelable {

    companion object CREATOR : Parcelable.Creator<HadronStatusInfo> {
        override fun createFromParcel(parcel: Parcel): HadronStatusInfo {
            // Throws if a read string or list comes back null, and valueOf throws on a name with
            // no matching constant.
            return HadronStatusInfo(
                    MediaStatusEnum.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HadronStatusInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reviewStatus.name)
        dest.writeInt(if (isSuspended) 1 else 0)
        dest.writeInt(if (isSubmitted) 1 else 0)
        dest.writeInt(if (ipReviewed) 1 else 0)
        dest.writeStringList(reviewRejectionReason)
        dest.writeString(reviewDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
