/*
 * Holds a media item's ID, chosen license and selected product sizes, and turns them into a Parcel
 * and back. writeToParcel and CREATOR must handle the same fields in the same order. An int
 * presence flag comes before the nullable license and before the size list.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.MediaItem
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.LicenseTypeEnum

/**
 * Simple implementation of MediaItem.
 * @property id image ID
 * @property license selected license type
 * @property productSizes list of selected resize option
 */
@Instrumented
data class Redownload(
    override var id: String? = null,
    var license: LicenseTypeEnum? = null,
    override var productSizes: List<ProductSize>? = null
) : MediaItem, Parcelable {
    val isEnabled: Boolean
        get() = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // The license is stored by enum name, so the reader's valueOf throws for a name that
            // LicenseTypeEnum does not define.
            license?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            productSizes?.let {
                // For two sizes the stream is flag 1, count 2, then both items, each written by
                // ProductSize itself.
                writeInt(1)
                writeInt(it.size)
                it.forEach { it.writeToParcel(dest, flags) }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Redownload> = object : Parcelable.Creator<Redownload> {
            override fun createFromParcel(parcel: Parcel) = Redownload(
                    id = parcel.readString(),
                    license = if (parcel.readInt() == 0) null else LicenseTypeEnum.valueOf(parcel.readString()!!),
                    productSizes = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val productSizes = ArrayList<ProductSize>(size)
                        // With a count of 0 the range 0..-1 is empty, giving an empty list rather
                        // than null.
                        for (i in 0..size.minus(1)) {
                            productSizes.add(ProductSize.CREATOR.createFromParcel(parcel))
                        }
                        productSizes
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<Redownload?>(size)
        }
    }
}
