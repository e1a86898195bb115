/*
 * Bundles the parameters of a video search (query text, language, country, optional filters,
 * paging and two optional switches) so that they satisfy SearchRequest and can cross a Parcel.
 * writeToParcel and Creator.createFromParcel share one field order. The nested filter options are
 * written inline by their own writeToParcel and read back by VideoFilterOptions.CREATOR, so their
 * layout must stay consistent as well.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.SearchRequest
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoSearchRequest(
    override val query: String?,
    override val language: String,
    override val country: String,
    override val filterOptions: VideoFilterOptions?,
    override val page: Int,
    override val perPage: Int,
    override val detectQueryLanguage: Boolean? = null,
    override val recordActivity: Boolean? = null
) : SearchRequest, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.query)
        parcel.writeString(this.language)
        parcel.writeString(this.country)

        // filterOptions carries no length prefix, so the reader relies on VideoFilterOptions
        // consuming exactly what it wrote.
        if (this.filterOptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.filterOptions.writeToParcel(parcel, flags)
        }

        parcel.writeInt(this.page)
        parcel.writeInt(this.perPage)

        // A nullable Boolean takes one int when null (0) and two ints when set: true is 1, 1 and
        // false is 1, 0.
        if (this.detectQueryLanguage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.detectQueryLanguage == true) 1 else 0)
        }

        if (this.recordActivity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.recordActivity == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Instrumented
    class Creator : Parcelable.Creator<VideoSearchRequest> {
        override fun createFromParcel(parcel: Parcel): VideoSearchRequest {

            val query: String? = parcel.readString()
            // language and country are non-null in the constructor, so a null string read here
            // throws at the !!.
            val language: String = parcel.readString()!!
            val country: String = parcel.readString()!!
            val filterOptions: VideoFilterOptions? = if (parcel.readInt() == 0) null else VideoFilterOptions.CREATOR.createFromParcel(parcel)
            val page: Int = parcel.readInt()
            val perPage: Int = parcel.readInt()
            val detectQueryLanguage: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val recordActivity: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return VideoSearchRequest(query, language, country, filterOptions, page, perPage, detectQueryLanguage, recordActivity)
        }

        override fun newArray(size: Int): Array<VideoSearchRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoSearchRequest> = Creator()
    }
}
