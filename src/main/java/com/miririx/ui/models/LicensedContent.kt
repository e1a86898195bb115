package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.NamedFileType as FileFormat
import app.core.SizeType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Holds information about a download item while it is in the process of downloading.
 */
@Instrumented
data class LicensedContent(
    /** Media ID for content being downloaded.  */
    var mediaId: String? = null,
    /** The type of media being downloaded.  */
    var mediaType: MediaTypeEnum? = null,
    /** The size of media being downloaded.  */
    var mediaSize: SizeType? = null,
    var mediaFormat: FileFormat? = null,
    /** The licensed download ID for the file.  */
    var licenseId: String? = null,
    /** The license type of this download.  */
    var licenseType: LicenseTypeEnum? = null,
    /** Whether this license is a redownload.  */
    var isRedownload: Boolean? = null,
    /**
     * Holds an exception in case the request for a download URL or the download itself failed.
     */
    var failedException: Throwable? = null,
    /**
     * The URL with the license to download a media.
     */
    var downloadUrl: String? = null,
    /**
     * The license subscription ID associated with the download.
     */
    var subscriptionId: String? = null
) : Parcelable {

    /**
     * Field order here must match the argument order read back in Creator.createFromParcel
     * exactly, since a Parcel has no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaId)
        // Nullable enums are written as a 0/1 presence flag followed by the enum name, so a null
        // is read back as null instead of failing in valueOf.
        if (mediaType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing the name rather than the ordinal keeps the value readable if enum constants
            // are reordered, but renaming a constant makes valueOf throw on read.
            dest.writeString(mediaType!!.name)
        }
        dest.writeSerializable(mediaSize)
        dest.writeSerializable(mediaFormat)
        dest.writeString(licenseId)
        if (licenseType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(licenseType!!.name)
        }
        // A nullable Boolean takes two ints, a presence flag and then the value, so null, false
        // and true all survive the round trip.
        if (isRedownload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRedownload!!) 1 else 0)
        }
        // The exception goes through Java serialization, so anything it holds, such as its cause,
        // must also be serializable or the write fails.
        dest.writeSerializable(failedException)
        dest.writeString(downloadUrl)
        dest.writeString(subscriptionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR field below is what Android looks up by reflection to unparcel this class.
     */
    @Instrumented
    class Creator : Parcelable.Creator<LicensedContent> {
        override fun createFromParcel(parcel: Parcel): LicensedContent {
            return LicensedContent(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MediaTypeEnum.valueOf(parcel.readString()!!),
                parcel.readSerializable() as SizeType?,
                parcel.readSerializable() as FileFormat?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else LicenseTypeEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Throwable?,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LicensedContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LicensedContent> = LicensedContent.Creator()
    }
}
