/*
 * Holds a contributor's id and display name, mapped from the JSON keys id and display_name, and
 * can be written to and rebuilt from an Android Parcel. writeToParcel writes the two strings in a
 * fixed order and createFromParcel reads them back in that same order.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Contributor(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("display_name")
    var displayName: String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(displayName)
        }
    }

    companion object CREATOR : Parcelable.Creator<Contributor> {
        override fun createFromParcel(parcel: Parcel): Contributor {
            // Reads must follow the write order, id first and then display name; either value may
            // come back null.
            val id = parcel.readString()
            val displayName = parcel.readString()
            return Contributor(id, displayName)
        }

        override fun newArray(size: Int): Array<Contributor?> = arrayOfNulls(size)
    }
}
