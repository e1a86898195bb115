/*
 * Pairs a sign-up action with its flags, mapped from JSON by Gson and written to Parcels by hand.
 * Each nullable field is written as an int marker, 0 for null and 1 for present, followed by the
 * value only when present. The nested Creator reads the fields back in that same sequence, so the
 * two sides must change together.
 */
package com.miririx.api.contributor.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

import app.core.SignUpAction

@Instrumented
data class SignUpState(
    @SerializedName("action") var action: SignUpAction? = null,
    @SerializedName("flags") var flags: SignUpStateFlags? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (action == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The enum is stored by name, so reading it depends on that constant still existing
            // under the same name.
            parcel.writeString(action?.name)
        }
        if (this.flags == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The flags are written inline with no class name, so the reader must call
            // SignUpStateFlags.CREATOR directly rather than readParcelable.
            this.flags?.writeToParcel(parcel, flags)
        }
    }

    @Instrumented
    class Creator : Parcelable.Creator<SignUpState> {
        override fun createFromParcel(parcel: Parcel): SignUpState {
            val action =
                if (parcel.readInt() == 0) null else SignUpAction.valueOf(parcel.readString()!!)
            val signUpStateFlags =
                if (parcel.readInt() == 0) null else SignUpStateFlags.CREATOR.createFromParcel(
                    parcel
                )
            return SignUpState(action, signUpStateFlags)
        }

        override fun newArray(size: Int) = arrayOfNulls<SignUpState?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpState> = SignUpState.Creator()
    }
}
