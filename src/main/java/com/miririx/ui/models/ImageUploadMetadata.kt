/*
 * Holds the metadata of one uploaded image and moves it across Android Parcels by hand.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two must always change together. Nullable values are preceded by
 * an int flag, where 0 means null and 1 means a value follows. cloneMetadata returns a
 * field-by-field copy through the data-class copy().
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import java.util.Date

/**
 * Model for storing the metadata of an uploaded image.
 */
@Instrumented
data class ImageUploadMetadata(
    override var id: String? = null,
    override var mediaType: MediaTypeEnum? = MediaTypeEnum.IMAGE,
    override var categories: List<Category>? = null,
    override var keywords: List<String> = emptyList(),
    override var description: String = "",
    override var isAdult: Boolean? = null,
    override var isEditorial: Boolean? = null,
    override var isIllustration: Boolean? = null,
    override var releases: List<MiniRelease> = emptyList(),
    override var watermarkPlacement: Int = 0,
    override var dateCreated: Date? = null,
    override var thumbUrl: String? = null,
    override var thumb480Url: String? = null,
    override var uploadUrl: String? = null,
    override var serverId: String? = null,
    var originalFilename: String? = null,
    val workflowStatus: MediaUploadProgressEnum? = null,
    override var created: Date? = null
) : MediaUploadMetadata() {

    /**
     * Create a copy of this Metadata object. The lists are shared with the source, not copied.
     */
    override fun clone(): MediaUploadMetadata = cloneMetadata()

    /**
     * Clone the metadata
     */
    fun cloneMetadata(): ImageUploadMetadata {
        // The copy is shallow: the Date objects are shared with the source too, so mutating a date
        // through either object changes both.
        return copy()
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageUploadMetadata> {
            override fun createFromParcel(source: Parcel): ImageUploadMetadata {
                val _id = source.readString()
                // The int flag is read first, and the enum name is read only when the flag is
                // non-zero. valueOf throws IllegalArgumentException if the name is not a
                // MediaTypeEnum constant.
                val _mediaType = if (source.readInt() == 0)
                    null
                else
                    MediaTypeEnum.valueOf(source.readString() as String)
                // The layout is flag, count, then each Category. A null list is written as [0] and
                // an empty list as [1, 0], so the difference between null and empty survives the
                // round trip.
                val _categories = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val categories = ArrayList<Category>(size)
                    for (i in 0 until size) {
                        categories.add(Category.CREATOR.createFromParcel(source))
                    }
                    categories
                }
                // createStringArrayList returns null only when a null list was written. The
                // constructor call falls back to an empty list because keywords is non-nullable.
                val _keywords = source.createStringArrayList()
                val _description = source.readString() as String
                // Each Boolean? takes either one int or two: null is [0], false is [1, 0] and true
                // is [1, 1].
                val _isAdult = if (0 == source.readInt())
                    null
                else
                    0 != source.readInt()
                val _isEditorial = if (0 == source.readInt())
                    null
                else
                    0 != source.readInt()
                val _isIllustration = if (0 == source.readInt())
                    null
                else
                    0 != source.readInt()
                // Releases have no null flag. The count is read once, when the range is built, and
                // each element then consumes what MiniRelease.writeToParcel produced for it.
                val _miniReleases = arrayListOf<MiniRelease>()
                for (i in 0 until source.readInt()) {
                    _miniReleases.add(kotlinx.parcelize.parcelableCreator<MiniRelease>().createFromParcel(source))
                }
                val _watermarkPlacement = source.readInt()
                // readSerializable gives back null when null was written, so the cast to Date?
                // covers both cases.
                val _dateCreated = source.readSerializable() as Date?
                val _thumbUrl = source.readString()
                val _thumb480Url = source.readString()
                val uploadUrl = source.readString()
                val serverId = source.readString()
                val originalFilename = source.readString()
                val workflowStatus = if (source.readInt() != 0) MediaUploadProgressEnum.valueOf(source.readString() as String) else null
                // This last value is passed as the constructor's created argument, matching the
                // final write in writeToParcel.
                val dateUpdated = source.readSerializable() as Date?
                return ImageUploadMetadata(
                        _id,
                        _mediaType,
                        _categories,
                        _keywords ?: arrayListOf(),
                        _description,
                        _isAdult,
                        _isEditorial,
                        _isIllustration,
                        _miniReleases,
                        _watermarkPlacement,
                        _dateCreated,
                        _thumbUrl,
                        _thumb480Url,
                        uploadUrl,
                        serverId,
                        originalFilename,
                        workflowStatus,
                        dateUpdated
                )
            }

            // Fills the Parcelable.Creator contract for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ImageUploadMetadata?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * A value of 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in createFromParcel. Inserting, removing or reordering
     * a write without changing the reader shifts all following reads and corrupts the object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (mediaType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(mediaType?.name)
        }
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories?.size ?: 0)
            categories?.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeStringList(keywords)
        dest.writeString(description)
        if (isAdult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAdult == true) 1 else 0)
        }
        if (isEditorial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEditorial == true) 1 else 0)
        }
        if (isIllustration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isIllustration == true) 1 else 0)
        }
        // releases is non-nullable, so only its size precedes the elements.
        dest.writeInt(releases.size)
        releases.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(watermarkPlacement)
        dest.writeSerializable(dateCreated)
        dest.writeString(thumbUrl)
        dest.writeString(thumb480Url)
        dest.writeString(uploadUrl)
        dest.writeString(serverId)
        dest.writeString(originalFilename)
        dest.writeInt(if (workflowStatus == null) 0 else 1)
        // workflowStatus is a val, so the null check smart-casts it and .name needs no safe call.
        if (workflowStatus != null) dest.writeString(workflowStatus.name)
        dest.writeSerializable(created)
    }
}
