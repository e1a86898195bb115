/*
 * Holds one product size as Gson-mapped fields, and can also be passed as a Parcelable or Java
 * Serializable. writeToParcel writes every property in a fixed order. CREATOR reads them back in
 * that same order, so the two sides must always be changed together. Nullable numbers and the
 * media type carry a presence flag so that null survives the round trip.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.NamedFileType as ProductFormat
import app.core.SizeFormatType as SizeFormat
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import java.io.Serializable

/**
 * ProductSize
 *
 * Model for product sizes
 */

@Instrumented
data class ProductSize(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("size_format")
    var sizeFormat: SizeFormat? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("format")
    var format: ProductFormat? = null,
    @SerializedName("short_name")
    var shortName: String? = null,
    @SerializedName("dpi")
    var dpi: Int? = null,
    @SerializedName("min_resolution")
    var minResolution: Int? = null,
    @SerializedName("media_type")
    var mediaType: MediaTypeEnum? = null,
    @SerializedName("is_purchasable")
    var isPurchasable: Boolean = false,

    ) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag is written first, then the value only when there is one. An id of 42
        // becomes 1 then 42, and a null id becomes just 0; the reader checks the flag before
        // reading the value.
        when (id) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(id!!)
            }
        }
        // Both format fields are written as serializable objects that may be null, and are read
        // back with readSerializable cast to nullable types.
        dest.writeSerializable(sizeFormat)
        dest.writeString(name)
        dest.writeSerializable(format)
        dest.writeString(shortName)
        when (dpi) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(dpi!!)
            }
        }
        when (minResolution) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(minResolution!!)
            }
        }
        when (mediaType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The enum is stored by constant name and restored with valueOf, which throws if
                // the name matches no current MediaTypeEnum constant.
                dest.writeString(mediaType!!.name)
            }
        }
        // The reader treats any nonzero value as true.
        dest.writeInt(if (isPurchasable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSize> {
            override fun createFromParcel(parcel: Parcel): ProductSize {
                // Values are read in exactly the order writeToParcel wrote them and are passed by
                // position to the constructor. Adding or reordering a property needs matching
                // edits here, in writeToParcel and in the constructor order.
                return ProductSize(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as SizeFormat?,
                    parcel.readString(),
                    parcel.readSerializable() as ProductFormat?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else MediaTypeEnum.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductSize?> {
                return arrayOfNulls(size)
            }
        }
    }

}
