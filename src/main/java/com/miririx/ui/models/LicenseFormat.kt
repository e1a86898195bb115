/*
 * Gives license formats value equality over description, minimum resolution, media type and
 * purchasability, with a hash built from the same four fields so equal instances hash alike.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Base type storing useful facts about a license format.
 */
abstract class LicenseFormat : Parcelable {
    abstract var minResolution: Int
    abstract var description: String?
    abstract var mediaType: MediaTypeEnum?
    abstract var isPurchasable: Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against the base type, so instances of two different subclasses are equal
        // when all four fields match.
        if (other !is LicenseFormat) return false
        
        if (description != other.description) return false
        if (minResolution != other.minResolution) return false
        if (mediaType != other.mediaType) return false
        return isPurchasable == other.isPurchasable
    }

    override fun hashCode(): Int {
        // A null description or media type contributes 0 to the hash.
        var result = description?.hashCode() ?: 0
        result = 31 * result + minResolution
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + isPurchasable.hashCode()
        return result
    }
}
