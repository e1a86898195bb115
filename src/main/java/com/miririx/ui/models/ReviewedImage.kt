/*
 * Extends Image with review data: rejection reasons, a status record and a catalog membership
 * check. Parceling writes the Image data first and then the rejection list. The private Parcel
 * constructor reads them back in that order, so both sides must stay in step.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.Hadron
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Descendent of Image, to include image statuses and status reasons.
 * @property hadronStatusInfo statuses of this image
 */
@Instrumented
class ReviewedImage : Image, Hadron, Parcelable {
    override var hadronStatusInfo: HadronStatusInfo? = null
    override var rejectionReasons : List<MediaRejectionReason> = emptyList()

    constructor() : super()

    private constructor(source: Parcel) : super(source) {

        // Fetches the static CREATOR field by reflection; if the field holds some other type, the
        // safe cast gives null and the exception below is thrown.
        @Suppress("UNCHECKED_CAST")
        val creator: Parcelable.Creator<MediaRejectionReason>? =
            MediaRejectionReason::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<MediaRejectionReason>
        if (creator == null) {
            throw IllegalArgumentException(
                    "Could not access CREATOR field in class " + MediaRejectionReason::class.simpleName
            )
        }
        // A null list read from the Parcel becomes an empty list, so the property stays non-null.
        rejectionReasons = source.createTypedArrayList(creator) ?: emptyList()
    }

    /**
     * True only when the inherited channels contain CATALOG_CHANNEL.
     */
    override val isDataCatalog get() = channels.contains(CATALOG_CHANNEL)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(rejectionReasons)
    }

    companion object {
        const val CATALOG_CHANNEL = "data_marketplace"
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewedImage> = object : Parcelable.Creator<ReviewedImage> {
            override fun createFromParcel(source: Parcel): ReviewedImage {
                return ReviewedImage(source)
            }

            override fun newArray(size: Int): Array<ReviewedImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
