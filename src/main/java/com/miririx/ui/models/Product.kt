/*
 * Product is a model whose fields are filled from JSON by Gson through the SerializedName keys,
 * and it also implements Parcelable by hand so it can travel inside an Android Parcel.
 * writeToParcel and Creator.createFromParcel share one fixed field order, which must match the
 * constructor's parameter order. Nullable enums, Booleans, Ints, the list and the map are each
 * preceded by an int presence flag (0 for null, 1 for present), while Strings are written without
 * a flag. Nested ProductSize entries are written by their own writeToParcel and read back by
 * ProductSize.CREATOR. maxSize is derived on demand through the companion's getMaxSize.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.SizeType as MaxSize
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.ProductBaseTypeEnum
import com.miririx.ui.enums.ReportingBusinessUnitEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum

@Instrumented
data class Product (
        @SerializedName("id") var id: String? = null,
        @SerializedName("business_unit") var businessUnit: BusinessUnitEnum? = null,
        @SerializedName("can_set_auto_renew") var canSetAutoRenew: Boolean? = null,
        @SerializedName("eligible_for_editor_pro") var eligibleForEditorPro: Boolean? = null,
        @SerializedName("eligible_for_rebilling") var eligiblForRebilling: Boolean? = null,
        @SerializedName("license") var license: LicenseTypeEnum? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("non_cumulative_expiration") var nonCumulativeExpiration: Boolean? = null,
        @SerializedName("product_family") var productFamily: String? = null,
        @SerializedName("product_sizes") var productSizes: List<ProductSize>? = null,
        @SerializedName("product_type") var productType: ProductBaseTypeEnum? = null,
        @SerializedName("reporting_business_unit") var reportingBusinessUnit: ReportingBusinessUnitEnum? = null,
        @SerializedName("revenue_model_detail") var revenueModelDetail: String? = null,
        @SerializedName("revenue_model_group") var revenueModelGroup: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("title_template") var titleTemplate: String? = null,
        @SerializedName("mktg_model_group") var mktgModelGroup: String? = null,

        @SerializedName("product_id_external") var productIdExternal: Int? = null,
        @SerializedName("download_credits") var downloadCredits: Int? = null,
        @SerializedName("prices") var prices: Map<String, Float>? = null
) : Parcelable {
    // This is computed on every read and is not a constructor property, so it is neither parcelled
    // nor part of the data class equals or copy. It throws UnsupportedOperationException whenever
    // the media type derived from businessUnit is neither IMAGE nor VIDEO.
    val maxSize: MaxSize? get() = getMaxSize(MediaTypeEnum.fromBusinessUnit(businessUnit), productSizes)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android looks up a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()

        // Images always offer the large size; videos offer the biggest size found among the product sizes.
        fun getMaxSize(mediaType: MediaTypeEnum?, productSizes: List<ProductSize>?): MaxSize? = when (mediaType) {
            MediaTypeEnum.IMAGE -> ImageSizeTypeEnum.LARGE
            // The cast assumes each sizeFormat is a VideoSizeFormatTypeEnum or null. The result is
            // null when productSizes is null or when no entry of descending() appears among the
            // collected sizes. Otherwise it is the first entry of descending() that appears.
            MediaTypeEnum.VIDEO -> productSizes?.mapNotNull { (it.sizeFormat as VideoSizeFormatTypeEnum?)?.size }?.let { sizes ->
                VideoSizeTypeEnum.descending().firstOrNull { it in sizes }
            }
            else -> throw UnsupportedOperationException()
        }
    }

    @Instrumented
    class Creator : Parcelable.Creator<Product> {
        /**
         * Arguments are evaluated left to right, so each `readInt() == 0` consumes the presence
         * flag before the value that follows it. A Boolean is then read as a second int, nonzero
         * meaning true. Enums are rebuilt with valueOf from the written name, so an unknown name
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): Product = Product(
                parcel.readString(),
                if (parcel.readInt() == 0) null else BusinessUnitEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LicenseTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    // The int after the flag is the element count. For example, flag 1 and count 2
                    // make the loop read exactly two ProductSize records in sequence.
                    val list = ArrayList<ProductSize>(it)
                    for (i in 0 until it) list.add(ProductSize.CREATOR.createFromParcel(parcel))
                    return@let list },
               if (parcel.readInt() == 0) null else ProductBaseTypeEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ReportingBusinessUnitEnum.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let {
                    // LinkedHashMap keeps the entries in the order they were written. Each entry
                    // is read as a key string followed by a float.
                    val map = LinkedHashMap<String, Float>(it)
                    for (i in 0 until it) map[parcel.readString()!!] = parcel.readFloat()
                    return@let map
                }
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Every write here must mirror a read in createFromParcel at the same position. Adding,
    // removing or reordering a field on only one side shifts all later reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The `let { Unit }` gives both branches the same Unit type. An enum is written as its
        // name, so renaming a constant makes the reading side's valueOf fail.
        businessUnit.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeString(it.name) } }
        // A Boolean takes two ints when present. For example, false is written as 1 then 0, while
        // null is written as a single 0.
        canSetAutoRenew.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeInt((if (it) 1 else 0)) } }
        eligibleForEditorPro.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeInt((if (it) 1 else 0)) } }
        eligiblForRebilling.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeInt((if (it) 1 else 0)) } }
        license.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeString(it.name) } }
        // writeString accepts null directly, so String fields need no separate flag.
        dest.writeString(name)
        nonCumulativeExpiration.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeInt((if (it) 1 else 0)) } }
        dest.writeString(productFamily)
        productSizes.let {
            if (it == null) dest.writeInt(0).let { Unit }
            else {
                // The layout is flag 1, then the count, then each ProductSize in list order. An
                // empty list still writes 1 and 0, so it reads back as empty rather than null.
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (i in it) i.writeToParcel(dest, flags)
            }
        }
        productType.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeString(it.name) } }
        reportingBusinessUnit.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeString(it.name) } }
        dest.writeString(revenueModelDetail)
        dest.writeString(revenueModelGroup)
        dest.writeString(status)
        dest.writeString(titleTemplate)
        dest.writeString(mktgModelGroup)
        // A present Int is written as flag 1 followed by its value. For example, 7 becomes 1, 7.
        productIdExternal.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeInt(it) } }
        downloadCredits.let { if (it == null) dest.writeInt(0).let { Unit } else dest.writeInt(1).run { dest.writeInt(it) } }
        prices.let {
            if (it == null) dest.writeInt(0).let { Unit }
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                // Entries are written in the map's own iteration order, and that same order is
                // what the LinkedHashMap on the reading side keeps.
                for ((key, element) in it) {
                    dest.writeString(key)
                    dest.writeFloat(element)
                }
            }
        }
    }
}
