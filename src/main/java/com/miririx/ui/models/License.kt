/*
 * Holds one license record that ties a media item, its size and format, the license type, the
 * product and the user to a creation date. writeToParcel and the Parcel constructor must list the
 * fields in the same order. The two enums travel as nullable ordinals, size, format and date as
 * serializables, and product, media and user as nested parcelables.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.Identifiable
import app.core.NamedFileType as MediaFormat
import app.core.SizeType as MediaSize
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.models.User
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

@Instrumented
data class License(var mediaId: String? = null,
                   var mediaType: MediaTypeEnum? = null,
                   var mediaSize: MediaSize? = null,
                   var mediaFormat: MediaFormat? = null,
                   var licenseType: LicenseTypeEnum? = null,
                   var product: Product? = null,
                   var mediaItem: Media? = null,
                   var createdDate: Date? = null,
                   var user: User? = null) : Identifiable, Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<License> = object : Parcelable.Creator<License> {
            override fun createFromParcel(source: Parcel): License = License(source)
            override fun newArray(size: Int): Array<License?> = arrayOfNulls(size)
        }
    }

    /**
     * An enum ordinal is read back as an Int through readValue; null stays null, otherwise it
     * indexes values(), so the enum order must be the same when writing and reading.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader)?.let { MediaTypeEnum.values()[it as Int] },
            source.readSerializable() as MediaSize?,
            source.readSerializable() as MediaFormat?,
            source.readValue(Int::class.java.classLoader)?.let { LicenseTypeEnum.values()[it as Int] },
            source.readParcelable<Product>(Product::class.java.classLoader),
            source.readParcelable<Media>(Media::class.java.classLoader),
            source.readSerializable() as Date?,
            source.readParcelable<User>(User::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mediaId)
        writeValue(mediaType?.ordinal)
        writeSerializable(mediaSize)
        writeSerializable(mediaFormat)
        writeValue(licenseType?.ordinal)
        // The nested parcelables are written with flags 0, not the flags passed in.
        writeParcelable(product, 0)
        writeParcelable(mediaItem, 0)
        writeSerializable(createdDate)
        writeParcelable(user, 0)
    }

    fun getMaxSize(): MediaSize? = product?.maxSize
    /**
     * Falls back to the current time when no creation date is set.
     */
    fun getLicenseTime(): Date = createdDate ?: Date()

    /**
     * The id is the creation time in epoch milliseconds, or 0 without a date, so licenses created
     * in the same millisecond share an id.
     */
    override val itemId: Long
        get() {
            return createdDate?.time ?: 0
        }
}
