/*
 * Pairs an image contents type with an image file path and sends them through Android parcels. The
 * enum travels by its name and is rebuilt with valueOf, so the writer and the reader need the same
 * constants.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.enums.ImageContentsTypeEnum

data class ImageContentsRequest(val type: ImageContentsTypeEnum, val imageFilePath: String) :
        Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageContentsRequest> {
        /**
         * Reads the type, then the path, in writeToParcel's order; a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): ImageContentsRequest {
            return ImageContentsRequest(
                    ImageContentsTypeEnum.valueOf(parcel.readString()!!),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageContentsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(imageFilePath)
    }

    override fun describeContents(): Int {
        return 0
    }
}
