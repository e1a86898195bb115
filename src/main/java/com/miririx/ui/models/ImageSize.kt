/*
 * Adds a nullable url to the width and height kept by Size, and extends Size's parceling, equality
 * and hashing to cover it.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ImageSize : Size {
    var url: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSize> = object : Parcelable.Creator<ImageSize> {
            override fun createFromParcel(source: Parcel): ImageSize {
                return ImageSize(source)
            }

            override fun newArray(size: Int): Array<ImageSize?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(
        width: Int,
        height: Int,
        url: String?
    ) : super(width, height) {
        this.url = url
    }

    constructor() : super(0, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageSize) {
            return false
        }
        // Delegates the inherited part to Size.equals before comparing url.
        if (!super.equals(other)) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The url hash is folded in last with multiplier 31, and a null url adds 0.
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * Size reads its own data first, then url, matching writeToParcel, which writes super's data
     * before url; the two orders must stay aligned.
     */
    constructor(source: Parcel) : super(source) {
        url = source.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(url)
    }
}
