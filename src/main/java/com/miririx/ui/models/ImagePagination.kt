/*
 * Carries the paging state of an image result list: current page, page size, total pages and total
 * records, any of which may be absent. It is Parcelable: each field is written as a 0/1 presence
 * int plus the value when present, and CREATOR rebuilds the fields in the same order. totalItems
 * gives a non-null count for callers that need one.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImagePagination(
        var page: Int?,
        var perPage: Int?,
        var totalPages: Int?,
        var totalRecords: Int?
) : Parcelable {

    /**
     * Falls back to 0 when totalRecords is null, so a missing total reads the same as an empty
     * result; for example, totalRecords 37 gives 37 and null gives 0.
     */
    val totalItems: Int
        get() = totalRecords?.toInt() ?: 0

    /**
     * All-null constructor for an empty pagination whose totalItems is 0.
     */
    constructor() : this(
            null,
            null,
            null,
            null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order page, perPage, totalPages, totalRecords. A present value
     * takes two ints (flag 1, then the value) and a null takes one int (flag 0), so page 2 with
     * the rest null writes 1, 2, 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page!!)
        }
        if (perPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(perPage!!)
        }
        if (totalPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalPages!!)
        }
        if (totalRecords == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalRecords!!)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Creator<ImagePagination> = object : Creator<ImagePagination> {
            // Each flag read decides whether the next int is a value or the start of the next
            // field, so the reads must follow writeToParcel's order. Integer.valueOf boxes the
            // read int into the nullable Int parameter.
            override fun createFromParcel(parcel: Parcel): ImagePagination {
                return ImagePagination(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Integer.valueOf(parcel.readInt())
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Integer.valueOf(parcel.readInt())
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Integer.valueOf(parcel.readInt())
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Integer.valueOf(parcel.readInt())
                        })
            }

            override fun newArray(size: Int): Array<ImagePagination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
