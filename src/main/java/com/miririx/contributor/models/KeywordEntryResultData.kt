/*
 * Parcels two string lists, the keywords and the suggested keywords, so they can pass between
 * Android components. The Creator behind CREATOR rebuilds them in the order writeToParcel wrote
 * them.
 */
package com.miririx.contributor.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KeywordEntryResultData(var keywords: List<String> = mutableListOf(),
    var suggestedKeywords: List<String> = mutableListOf()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(keywords)
        parcel.writeStringList(suggestedKeywords)
    }


    @Instrumented
    class Creator : Parcelable.Creator<KeywordEntryResultData> {
        override fun createFromParcel(parcel: Parcel): KeywordEntryResultData {
            // Kotlin evaluates arguments left to right, so the first list read becomes keywords
            // and the second becomes suggestedKeywords, matching the write order.
            return KeywordEntryResultData(parcel.createStringArrayList()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<KeywordEntryResultData?> {
            return arrayOfNulls<KeywordEntryResultData>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeywordEntryResultData> = Creator()
    }
}
