/*
 * Parcelable holder of a single nullable id, with hand-written parceling.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Model(
    var id: String? = null
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel writes, so the two must stay in step.
     */
    constructor(source: Parcel) : this(source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Model> = object : Parcelable.Creator<Model> {
            override fun createFromParcel(source: Parcel): Model = Model(source)

            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }
}
