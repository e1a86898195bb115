/*
 * Holds a width and height, parcelled in that order. equals accepts any Size with the same width
 * and height, subclasses included.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable

open class Size(var width: Int = 0, var height: Int = 0) : Parcelable {
    constructor(source: Parcel) : this(source.readInt(), source.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is Size && width == other.width && height == other.height)

    /**
     * Size(2, 3) hashes to 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int = 31 * width + height
}
