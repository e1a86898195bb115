package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Parameters for building a reverse image search request.
 * @property imageFilePath path to image file on the device
 * @property fileContents the actual image file
 * @property page page number of the search results
 * @property perPage maximum number of search results to return per page
 */
@Instrumented
data class ReverseImageSearchRequest(
        var imageFilePath: String,
        var fileContents: ByteArray? = null,
        var page: Int = 1,
        var perPage: Int = 50
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageFilePath)
        // writeByteArray handles a null array, and createByteArray gives null back, so
        // fileContents keeps its null state.
        parcel.writeByteArray(fileContents)
        parcel.writeInt(page)
        parcel.writeInt(perPage)
    }

    override fun describeContents(): Int = 0

    /**
     * Hand-written because data-class equality compares ByteArray by reference; here two requests
     * with the same bytes are equal, and null only equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseImageSearchRequest) return false

        if (imageFilePath != other.imageFilePath) return false
        if (fileContents != null) {
            if (other.fileContents == null) return false
            if (!fileContents!!.contentEquals(other.fileContents!!)) return false
        } else if (other.fileContents != null) return false
        if (page != other.page) return false
        if (perPage != other.perPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageFilePath.hashCode()
        // contentHashCode matches the contentEquals check in equals, so equal byte contents give
        // equal hashes; null adds 0.
        result = 31 * result + (fileContents?.contentHashCode() ?: 0)
        result = 31 * result + page
        result = 31 * result + perPage
        return result
    }

    companion object CREATOR : Parcelable.Creator<ReverseImageSearchRequest> {
        override fun createFromParcel(parcel: Parcel): ReverseImageSearchRequest {
            // Arguments are read in the order writeToParcel wrote them: path, bytes, page,
            // perPage.
            return ReverseImageSearchRequest(
                    parcel.readString()!!,
                    parcel.createByteArray(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReverseImageSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
