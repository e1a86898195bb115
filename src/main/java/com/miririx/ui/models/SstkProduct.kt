/*
 * Carries a product's identity, prices, business unit, allotment, license and formats between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order. Before
 * each nullable field that is not a string, it writes a 0/1 presence flag.
 * Creator.createFromParcel reads the fields back in the same order. A change to the order or
 * encoding in one method must be mirrored in the other, or later fields are read from the wrong
 * offsets.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.LicenseTypeEnum

/**
 * A product with its prices, business unit, allotment, license and formats
 */
@Instrumented
data class SstkProduct(
        @SerializedName("id") var id: Int?,
        @SerializedName("name") var name: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("prices") var prices: Map<String, Float>?,
        @SerializedName("business_unit") var businessUnit: BusinessUnitEnum?,
        @SerializedName("allotment_count") var allotmentCount: Int?,
        @SerializedName("allotment_credits") var allotmentCredits: Int?,
        @SerializedName("license") var license: LicenseTypeEnum?,
        @SerializedName("formats") var formats: List<LicenseFormat>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag 0, while a set id writes the flag 1 and then the value,
        // so id 7 becomes the ints 1, 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        // Strings get no presence flag because Parcel.writeString already encodes null.
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        if (prices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many to read, so two
            // prices write 1, 2, key, float, key, float.
            parcel.writeInt(prices!!.size)

            for (entry in prices!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeFloat(entry.value)
            }
        }
        if (businessUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums are stored by constant name and restored with valueOf, so renaming a constant
            // makes parcels holding the old name unreadable.
            parcel.writeString(businessUnit!!.name)
        }
        if (allotmentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allotmentCount!!)
        }
        if (allotmentCredits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allotmentCredits!!)
        }
        if (license == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(license!!.name)
        }
        if (formats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formats!!.size)
            for (format in formats!!) {
                // writeParcelable also records the class name, which the reader needs to find the
                // LicenseFormat creator.
                parcel.writeParcelable(format, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SstkProduct> = Creator()
    }

    class Creator : Parcelable.Creator<SstkProduct> {
        override fun createFromParcel(parcel: Parcel): SstkProduct {
            // The value int is read only when the flag is nonzero, mirroring the writer.
            val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            val prices: Map<String, Float>?
            if (parcel.readInt() == 0) {
                prices = null
            } else {
                val size = parcel.readInt()
                val mapTemp: MutableMap<String, Float> = mutableMapOf()
                prices = mapTemp
                for (i in 0 until size) {
                    // A null key here can only mean the reader is out of step with the writer, and
                    // the assertion then throws.
                    mapTemp[parcel.readString()!!] = parcel.readFloat()
                }
            }
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val businessUnit: BusinessUnitEnum? = if (parcel.readInt() == 0) null else BusinessUnitEnum.valueOf(parcel.readString()!!)
            val allotmentCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val allotmentCredits: Int?  = if (parcel.readInt() == 0) null else parcel.readInt()
            val license: LicenseTypeEnum? = if (parcel.readInt() == 0) null else LicenseTypeEnum.valueOf(parcel.readString()!!)
            // A 0 flag gives a null list rather than an empty one, keeping absent and empty
            // formats distinct.
            return  if (parcel.readInt() == 0) {
                val createdProduct = SstkProduct(id, name, title, description, prices, businessUnit, allotmentCount,
                        allotmentCredits, license, null)
                createdProduct
            } else {
                val size = parcel.readInt()
                val formats: MutableList<LicenseFormat> = mutableListOf()
                for (i in 0 until size) {
                    // This class's loader is passed so the LicenseFormat creator can be resolved,
                    // and a null result fails the assertion.
                    formats.add(parcel.readParcelable<LicenseFormat>(SstkProduct::class.java.classLoader)!!)
                }
                val createdProduct = SstkProduct(id, name, title, description, prices, businessUnit, allotmentCount,
                        allotmentCredits, license, formats)
                createdProduct
            }
        }

        override fun newArray(size: Int): Array<SstkProduct?> {
            return arrayOfNulls(size)
        }
    }
}
