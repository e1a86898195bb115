/*
 * Wraps one nullable URL string so it can be passed through a Parcel, which writes and reads that
 * single string.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable

data class Url
@JvmOverloads
constructor(
    var url: String? = null
) : Parcelable {
    // Returns 0 because no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Url> = object : Parcelable.Creator<Url> {
            // Reads back the one string that writeToParcel wrote, so any added field must be read
            // in the same order it is written.
            override fun createFromParcel(source: Parcel): Url = Url(source.readString())
            override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
        }
    }
}
