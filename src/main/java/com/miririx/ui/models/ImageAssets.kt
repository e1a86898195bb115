/*
 * Holds the downloadable renditions of one image and moves them between Android components through
 * Parcel: seven ImageSizeDetails fields for JPEG, TIFF and EPS variants, and five ImageSize fields
 * for thumbnails and previews. Reading five of the detail properties changes the stored object,
 * giving it a size and format if it has none. Every path that reads them therefore sees those
 * defaults applied, including the aggregate list, equals, hashCode and writeToParcel. The
 * licensable list is rebuilt from those getters on each access, and getSize exposes four thumbnail
 * or preview fields to MediaAssets callers. Parceling writes and reads the twelve fields in one
 * fixed order that both sides must keep.
 */
package com.miririx.ui.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.interfaces.MediaAssets
import app.core.ImageSource
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum

@Instrumented
class ImageAssets : MediaAssets, Parcelable {
    /**
     * These getters fill in a default size and format when none is set
     */
    var smallJpg: ImageSizeDetails? = null
        get() {
            // A null field stays null; a non-null object is changed in place, so the default stays
            // on that instance after the first read.
            field?.setDefaultSize(ImageSizeTypeEnum.SMALL, ImageFileTypeEnum.JPEG)
            return field
        }

    var mediumJpg: ImageSizeDetails? = null
        get() {
            field?.setDefaultSize(ImageSizeTypeEnum.MEDIUM, ImageFileTypeEnum.JPEG)
            return field
        }

    var hugeJpg: ImageSizeDetails? = null
        get() {
            field?.setDefaultSize(ImageSizeTypeEnum.LARGE, ImageFileTypeEnum.JPEG)
            return field
        }

    var supersizeJpg: ImageSizeDetails? = null
        get() {
            field?.setDefaultSize(ImageSizeTypeEnum.SUPERSIZE, ImageFileTypeEnum.JPEG)
            return field
        }

    /**
     * These two have no getter, so a TIFF entry keeps whatever size it was given, and one with a
     * null size is dropped from licensableImageSizeDetailsList.
     */
    var hugeTiff: ImageSizeDetails? = null
    var supersizeTiff: ImageSizeDetails? = null

    var vectorEps: ImageSizeDetails? = null
        get() {
            field?.setDefaultSize(ImageSizeTypeEnum.VECTOR, ImageFileTypeEnum.EPS)
            return field
        }

    /**
     * These are plain ImageSize values with no defaulting; getSize reads four of them.
     */
    var thumbSmall: ImageSize? = null
    var thumbLarge: ImageSize? = null
    var thumbLarge480: ImageSize? = null
    var preview450: ImageSize? = null
    var preview1000: ImageSize? = null


    /**
     * Rebuilt on every access through the defaulting getters, so listing the details also applies
     * defaults; null entries are skipped, giving 0 to 7 items.
     */
    private val imageSizeDetailsList: List<ImageSizeDetails>
        get() = listOfNotNull(smallJpg, mediumJpg, hugeJpg, supersizeJpg, vectorEps, hugeTiff, supersizeTiff)

    /**
     * Fills in only when size is null, and then also overwrites format; an object that already has
     * a size keeps its format unchanged, even if that format is null.
     */
    private fun ImageSizeDetails.setDefaultSize(
        newSize: ImageSizeTypeEnum,
        newFormat: ImageFileTypeEnum
    ) {
        if (size == null) {
            size = newSize
            format = newFormat
        }
    }

    /**
     * Leaves all twelve fields null, so getSize returns null for every type and the licensable
     * list is empty.
     */
    constructor()

    /**
     * Return the licensable [ImageSizeDetails] that have a size set
     */
    val licensableImageSizeDetailsList: List<ImageSizeDetails>
        get() = imageSizeDetailsList.filter { it.isLicensable && it.size != null }

    /**
     * Accepts any ImageSource but resolves only ImageSizeTypeEnum values; any other implementation
     * gets null at once. Within the enum, only the four thumbnail and preview constants map to a
     * field. SMALL or VECTOR therefore yields null even when smallJpg or vectorEps is set, and
     * preview1000 is not reachable here.
     */
    override fun getSize(imageSizeType: ImageSource): ImageSize? {
        if (imageSizeType !is ImageSizeTypeEnum) {
            return null
        }

        return when (imageSizeType) {
            ImageSizeTypeEnum.THUMB_SMALL -> thumbSmall
            ImageSizeTypeEnum.THUMB_LARGE -> thumbLarge
            ImageSizeTypeEnum.THUMB_LARGE_480 -> thumbLarge480
            ImageSizeTypeEnum.PREVIEW_450 -> preview450
            else -> null
        }
    }

    override fun setSize(imageSizeType: ImageSource, imageSize: ImageSize?) {}

    /* Parcelable region */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAssets> = object : Parcelable.Creator<ImageAssets> {
            override fun createFromParcel(source: Parcel): ImageAssets = ImageAssets(source)
            override fun newArray(size: Int): Array<ImageAssets?> = arrayOfNulls(size)
        }
    }

    /**
     * Assigns through the plain setters without reading anything back, so no defaults are applied
     * until a property is read.
     */
    constructor(
        smallJpg: ImageSizeDetails?,
        mediumJpg: ImageSizeDetails?,
        hugeJpg: ImageSizeDetails?,
        supersizeJpg: ImageSizeDetails?,
        hugeTiff: ImageSizeDetails?,
        supersizeTiff: ImageSizeDetails?,
        vectorEps: ImageSizeDetails?,
        thumbSmall: ImageSize?,
        thumbLarge: ImageSize?,
        thumbLarge480: ImageSize?,
        preview450: ImageSize?,
        preview1000: ImageSize?
    ) {
        this.smallJpg = smallJpg
        this.mediumJpg = mediumJpg
        this.hugeJpg = hugeJpg
        this.supersizeJpg = supersizeJpg
        this.hugeTiff = hugeTiff
        this.supersizeTiff = supersizeTiff
        this.vectorEps = vectorEps
        this.thumbSmall = thumbSmall
        this.thumbLarge = thumbLarge
        this.thumbLarge480 = thumbLarge480
        this.preview450 = preview450
        this.preview1000 = preview1000
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads would load one rendition
     * into another's field. API 33 and newer use the typed readParcelable overload, and older
     * releases use the class-loader-only one. Both return null where a null was written.
     */
    constructor(source: Parcel) {
        val sdkInt = Build.VERSION.SDK_INT
        this.smallJpg = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        this.mediumJpg = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        this.hugeJpg = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        this.supersizeJpg = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        this.hugeTiff = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        this.supersizeTiff = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        this.vectorEps = if (sdkInt >= 33) {
            source.readParcelable(ImageSizeDetails::class.java.classLoader, ImageSizeDetails::class.java)
        } else {
            source.readParcelable<ImageSizeDetails>(ImageSizeDetails::class.java.classLoader)
        }
        // From here the reads switch to ImageSize, matching the five thumbnail and preview writes
        // that follow vectorEps.
        this.thumbSmall = if (sdkInt >= 33) {
            source.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java)
        } else {
            source.readParcelable<ImageSize>(ImageSize::class.java.classLoader)
        }
        this.thumbLarge = if (sdkInt >= 33) {
            source.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java)
        } else {
            source.readParcelable<ImageSize>(ImageSize::class.java.classLoader)
        }
        this.thumbLarge480 = if (sdkInt >= 33) {
            source.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java)
        } else {
            source.readParcelable<ImageSize>(ImageSize::class.java.classLoader)
        }
        this.preview450 = if (sdkInt >= 33) {
            source.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java)
        } else {
            source.readParcelable<ImageSize>(ImageSize::class.java.classLoader)
        }
        this.preview1000 = if (sdkInt >= 33) {
            source.readParcelable(ImageSize::class.java.classLoader, ImageSize::class.java)
        } else {
            source.readParcelable<ImageSize>(ImageSize::class.java.classLoader)
        }
    }

    /**
     * Returns 0, declaring no file-descriptor contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes through the getters, so a JPEG or EPS entry that had no size is serialized with its
     * default size and format; null entries are recorded so the reader gets null back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(smallJpg, flags)
        dest.writeParcelable(mediumJpg, flags)
        dest.writeParcelable(hugeJpg, flags)
        dest.writeParcelable(supersizeJpg, flags)
        dest.writeParcelable(hugeTiff, flags)
        dest.writeParcelable(supersizeTiff, flags)
        dest.writeParcelable(vectorEps, flags)
        dest.writeParcelable(thumbSmall, flags)
        dest.writeParcelable(thumbLarge, flags)
        dest.writeParcelable(thumbLarge480, flags)
        dest.writeParcelable(preview450, flags)
        dest.writeParcelable(preview1000, flags)
    }

    /**
     * Compares all twelve fields through their getters, which may first apply default sizes on
     * both instances; the equality of ImageSizeDetails and ImageSize decides each field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageAssets) {
            return false
        }
        if (smallJpg != other.smallJpg) {
            return false
        }
        if (mediumJpg != other.mediumJpg) {
            return false
        }
        if (hugeJpg != other.hugeJpg) {
            return false
        }
        if (supersizeJpg != other.supersizeJpg) {
            return false
        }
        if (hugeTiff != other.hugeTiff) {
            return false
        }
        if (supersizeTiff != other.supersizeTiff) {
            return false
        }
        if (vectorEps != other.vectorEps) {
            return false
        }
        if (thumbSmall != other.thumbSmall) {
            return false
        }
        if (thumbLarge != other.thumbLarge) {
            return false
        }
        if (thumbLarge480 != other.thumbLarge480) {
            return false
        }
        if (preview450 != other.preview450) {
            return false
        }
        return preview1000 == other.preview1000
    }

    /**
     * Folds the same twelve fields as equals with multiplier 31, counting null as 0, so equal
     * objects hash alike. With only smallJpg set and hashing to 1, the result is 31 to the 11th
     * power, which wraps in Int arithmetic. With all fields null, it is 0.
     */
    override fun hashCode(): Int {
        var result = smallJpg?.hashCode() ?: 0
        result = 31 * result + (mediumJpg?.hashCode() ?: 0)
        result = 31 * result + (hugeJpg?.hashCode() ?: 0)
        result = 31 * result + (supersizeJpg?.hashCode() ?: 0)
        result = 31 * result + (hugeTiff?.hashCode() ?: 0)
        result = 31 * result + (supersizeTiff?.hashCode() ?: 0)
        result = 31 * result + (vectorEps?.hashCode() ?: 0)
        result = 31 * result + (thumbSmall?.hashCode() ?: 0)
        result = 31 * result + (thumbLarge?.hashCode() ?: 0)
        result = 31 * result + (thumbLarge480?.hashCode() ?: 0)
        result = 31 * result + (preview450?.hashCode() ?: 0)
        result = 31 * result + (preview1000?.hashCode() ?: 0)
        return result
    }
/* End Parcelable region */
}
