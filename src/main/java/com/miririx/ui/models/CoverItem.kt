/*
 * Adds an optional URL to a collection item and carries it through Parcel serialization. The
 * parcel constructor reads the base fields and then the URL, matching writeToParcel, and the
 * creator rebuilds instances through that constructor.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

class CoverItem : CollectionItem {
    var url: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        url = parcel.readString()
    }

    constructor(
        id: String? = null,
        type: MediaTypeEnum? = null,
        media: Media? = null,
        addedDate: Date? = null,
        url: String?
    ) : super(id, type, media, addedDate) {
        this.url = url
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Must stay after the base fields, because the parcel constructor reads the URL only once
        // the superclass has read its own fields.
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoverItem> {
        override fun createFromParcel(parcel: Parcel): CoverItem {
            return CoverItem(parcel)
        }

        override fun newArray(size: Int): Array<CoverItem?> {
            return arrayOfNulls(size)
        }
    }
}
