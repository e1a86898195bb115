/*
 * Holds a contributor's id and display name, and passes them through a Parcel as two strings
 * written and read in the same order. Derived properties report whether a name is present and
 * build the avatar thumbnail URL from the id.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.ContributorImageSize
import com.miririx.api.picdn.http.UrlBuilder

data class Contributor(var id: String? = null, var displayName: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contributor> = Creator()
    }

    class Creator : Parcelable.Creator<Contributor> {
        override fun createFromParcel(parcel: Parcel): Contributor {
            return Contributor(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Contributor?> {
            return arrayOfNulls(size)
        }
    }

    val hasName: Boolean
        get() = !displayName.isNullOrEmpty()

    /**
     * Returns an empty string for a null or empty id without calling UrlBuilder; otherwise it
     * requests the thumbnail-size avatar URL.
     */
    val thumbUrl: String
        get() = if (id.isNullOrEmpty()) "" else {
            UrlBuilder.buildContributorAvatarUrl(id, ContributorImageSize.THUMB)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
    }

    override fun describeContents(): Int = 0
}
