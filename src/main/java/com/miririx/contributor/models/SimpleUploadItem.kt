/*
 * Carries an upload's id and file name across Android Parcel boundaries. writeToParcel writes the
 * id and then the name, and CREATOR reads them back in that same order.
 */
package com.miririx.contributor.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SimpleUploadItem(val uploadId: String, val fileName: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(uploadId)
            writeString(fileName)
        }
    }

    @Instrumented
    companion object CREATOR : Parcelable.Creator<SimpleUploadItem> {
        override fun createFromParcel(parcel: Parcel): SimpleUploadItem {
            // The reads must follow the write order, and a null string in the parcel makes !!
            // throw.
            return SimpleUploadItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SimpleUploadItem?> {
            return arrayOfNulls(size)
        }
    }
}
