/*
 * Pairs a list of videos with its pagination and carries both through a Parcel. Each part gets a
 * presence flag. The list is written as a count followed by each Video inline, and it is read back
 * with Video.CREATOR in the same order.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoSearchResults(
        val media: List<Video>?,
        val pagination: VideoPagination?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.media == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The count tells the reader how many Video records to consume. An empty list is
            // written as 1, 0 and reads back as an empty list rather than null.
            parcel.writeInt(this.media.size)
            for (item in this.media) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (this.pagination == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.pagination.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Instrumented
    class Creator : Parcelable.Creator<VideoSearchResults> {
        override fun createFromParcel(parcel: Parcel): VideoSearchResults {

            // The list is rebuilt as a new ArrayList, filled one Video at a time.
            val media: MutableList<Video>? = if (parcel.readInt() == 0) null else ArrayList<Video>().also {
                val mediaListSize: Int = parcel.readInt()
                for (item in 0 until mediaListSize)
                    it.add(Video.CREATOR.createFromParcel(parcel))
            }

            val pagination: VideoPagination? = if (parcel.readInt() == 0) null else VideoPagination.CREATOR.createFromParcel(parcel)

            return VideoSearchResults(media, pagination)
        }

        override fun newArray(size: Int): Array<VideoSearchResults?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoSearchResults> = Creator()
    }
}
