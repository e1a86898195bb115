/*
 * Passes a list of media uploads and their keywords between Android components as a Parcelable. It
 * writes the upload count, then each upload, then the keyword list. The nested Creator, exposed as
 * CREATOR, reads them back in that same order.
 */
package com.miririx.contributor.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.MediaUpload

@Instrumented
data class KeywordEntryData(var uploads: List<MediaUpload> = mutableListOf(),
    var keywords: List<String> = mutableListOf()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many uploads to read before the
        // keyword list begins.
        parcel.writeInt(uploads.size)
        for (mediaUpload in uploads) {
            parcel.writeParcelable(mediaUpload, flags)
        }
        parcel.writeStringList(this.keywords)
    }

    @Instrumented
    class Creator : Parcelable.Creator<KeywordEntryData> {
        override fun createFromParcel(parcel: Parcel): KeywordEntryData {
            val length = parcel.readInt()
            // The list is typed nullable because readParcelable returns a nullable value. The
            // unchecked cast below then hands it on as List<MediaUpload>.
            val uploads = ArrayList<MediaUpload?>(length)
            for (i in 0 until length) {
                uploads.add(parcel.readParcelable(KeywordEntryData::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return KeywordEntryData(uploads as List<MediaUpload>, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<KeywordEntryData?> {
            return arrayOfNulls<KeywordEntryData>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeywordEntryData> = Creator()
    }
}
