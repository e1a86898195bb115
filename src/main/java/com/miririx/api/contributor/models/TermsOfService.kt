/*
 * Records the current terms version identifier and whether the user has agreed to it, mapped by
 * Gson and written to a Parcel as a string followed by a 0 or 1 int.
 */
package com.miririx.api.contributor.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TermsOfService(
    @SerializedName("current_version_identifier") var currentVersionIdentifier: String? = null,
    @SerializedName("has_agreed") var hasAgreed: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel's writeString accepts null and readString returns it as null, so this field needs
        // no presence marker, unlike the enums in SignUpState.
        parcel.writeString(currentVersionIdentifier)
        parcel.writeInt(if (hasAgreed) 1 else 0)
    }

    @Instrumented
    class Creator : Parcelable.Creator<TermsOfService> {
        override fun createFromParcel(parcel: Parcel): TermsOfService {
            // Reads must follow the write order, the string first and then the int; swapping them
            // would misread the data.
            val versionIdentifier = parcel.readString()
            val hasAgreed = parcel.readInt() != 0
            return TermsOfService(versionIdentifier, hasAgreed)
        }

        override fun newArray(size: Int) = arrayOfNulls<TermsOfService?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsOfService> = TermsOfService.Creator()
    }
}
