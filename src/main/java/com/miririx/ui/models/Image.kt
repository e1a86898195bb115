/*
 * A mutable image model that holds metadata, content flags, asset and display size data, and lists
 * of related images, and can be sent between Android components as a Parcelable. It can be built
 * empty, from every field at once, from a generic Media item whose type must be IMAGE, or from a
 * Parcel. The Parcel constructor and writeToParcel form a pair: the constructor must read values
 * in exactly the order and format that writeToParcel writes them, with -1 marking a null date or
 * enum. The equals and hashCode methods use the parent's result plus the same set of image fields,
 * so the two stay consistent. The preview and size getters pick a rendition from displays or
 * imageAssets, and return an empty string or empty list when it is missing.
 */
package com.miririx.ui.models

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.interfaces.MediaAssets
import app.core.UploadableMedia
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.ImageTypeEnum
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.parcelableCreator
import java.util.Date

@SuppressLint("ParcelCreator")
open class Image : Media, UploadableMedia, Parcelable {
    var categories: List<Category>? = null

    open var keywords: List<String>? = null

    open var releases: List<String>? = null

    open var contributor: Contributor? = null

    /**
     * Never null: both the full constructor and the Parcel constructor turn a null list into an
     * empty one, so equals and hashCode use it without a null check.
     */
    open var sameModel: List<Image> = emptyList()

    /**
     * No constructor parameter sets this list; only the Parcel constructor or a direct assignment
     * fills it, so after the full constructor it stays empty.
     */
    var channels: List<String> = ArrayList()

    var imageType: ImageTypeEnum? = null
    var isEditorial: Boolean = false
    var isAdult: Boolean = false
    var isIllustration: Boolean = false
    var hasModelRelease: Boolean = false
    var hasPropertyRelease: Boolean = false
    override var description: String? = null
    var visuallySimilar: List<Image>? = null

    var imageAssets: ImageAssets? = null

    var format: ImageSizeDetails? = null


    override var addedDate: Date? = null

    /**
     * The image display information
     */
    var displays: ImageDisplays? = null

    /**
     * The original file name for the image
     */
    override var originalFileName: String? = null

    override var uploadId: String? = null

    /**
     * Default constructor
     */
    constructor() {
        // Fixes the media type at construction, so a default-built image already reports IMAGE
        // before any other field is set.
        type = MediaTypeEnum.IMAGE
    }

    /**
     * Constructor
     * @param id -- the image id
     * @param addedDate  --  the date the image was added to the portfolio
     * @param description  --  the image description
     * @param contributor  --  the image contributor
     * @param aspect  --  the image aspect ratio
     * @param imageType  --  the image type enum
     * @param isEditorial  --  whether the image is editorial only
     * @param isAdult  --  whether the image is an adult image
     * @param isIllustration  --  whether the image is illustration
     * @param hasModelRelease  --  whether the image has a model release
     * @param hasPropertyRelease  --  whether the image has a property release
     * @param status -- MediaStatusEnum
     * @param categories  --  the image categories
     * @param keywords  --  the image keywords
     * @param assets  --  the image assets
     * @param releases  --  the image releases
     * @param format  --  the image format
     * @param visuallySimilar  --  the visually similar images
     * @param sameModel  --  the images with the same model
     * @param displays -- display information
     * @param originalFileName -- the original file name
     */
    constructor(
        id: String?,
        addedDate: Date?,
        description: String?,
        contributor: Contributor?,
        aspect: Float,
        imageType: ImageTypeEnum?,
        isEditorial: Boolean,
        isAdult: Boolean,
        isIllustration: Boolean,
        hasModelRelease: Boolean,
        hasPropertyRelease: Boolean,
        status: MediaStatusEnum?,
        categories: List<Category>?,
        keywords: List<String>?,
        assets: ImageAssets?,
        releases: List<String>?,
        format: ImageSizeDetails?,
        visuallySimilar: List<Image>?,
        sameModel: List<Image>?,
        displays: ImageDisplays?,
        originalFileName: String?,
    ) {
        this.type = MediaTypeEnum.IMAGE
        this.id = id
        this.addedDate = addedDate
        this.description = description
        this.contributor = contributor
        this.aspect = aspect
        this.imageType = imageType
        this.isEditorial = isEditorial
        this.isAdult = isAdult
        this.isIllustration = isIllustration
        this.hasModelRelease = hasModelRelease
        this.hasPropertyRelease = hasPropertyRelease
        this.status = status
        this.categories = categories
        this.keywords = keywords
        this.imageAssets = assets
        this.releases = releases
        this.format = format
        this.visuallySimilar = visuallySimilar
        // Stores an empty list when the caller passes null, keeping sameModel non-null.
        this.sameModel = sameModel ?: emptyList()
        this.displays = displays
        this.originalFileName = originalFileName
    }

    /**
     * Constructor
     * @param mediaItem -- A simple media item
     */
    constructor(mediaItem: Media?) {
        this.type = MediaTypeEnum.IMAGE
        // Fails fast on null or on any non-image media, so a video or other item cannot be wrapped
        // as an image; the message includes the rejected item.
        if (mediaItem == null || this.type !== mediaItem.type) {
            throw IllegalArgumentException(
                "Media item is not a valid image: $mediaItem",
            )
        }
        // Only id, type and status are copied across; every other image field keeps its default
        // (null, false or an empty list).
        this.id = mediaItem.id
        this.type = mediaItem.type
        this.status = mediaItem.status
    }

    /**
     * Constructor
     * @param ref -- Parcel
     */
    constructor(ref: Parcel) {
        this.type = MediaTypeEnum.IMAGE

        // Reverses the write side, where a null date becomes -1; a value such as 1700000000000
        // becomes a Date with that epoch time. A date stored as exactly -1 ms also comes back as
        // null.
        this.addedDate = ref.readLong().let { if (it == -1L) null else Date(it) }
        this.description = ref.readString()
        this.contributor = ref.readParcelable(Contributor::class.java.classLoader)
        this.aspect = ref.readFloat()
        val imageTypeEnumOrdinal = ref.readInt()
        // The ordinal is used as an index into the enum's values, so an ordinal of 2 gives the
        // third constant; this only works if the enum order is the same on the writing and reading
        // side.
        this.imageType =
            if (imageTypeEnumOrdinal == -1) null else ImageTypeEnum.values()[imageTypeEnumOrdinal]
        // Each flag was written as a byte of 1 or 0, so any non-zero byte reads as true.
        this.isEditorial = ref.readByte().toInt() != 0
        this.isAdult = ref.readByte().toInt() != 0
        this.isIllustration = ref.readByte().toInt() != 0
        this.hasModelRelease = ref.readByte().toInt() != 0
        this.hasPropertyRelease = ref.readByte().toInt() != 0
        this.categories = ref.createTypedArrayList(parcelableCreator<Category>())
        this.keywords = ref.createStringArrayList()
        this.imageAssets = ref.readParcelable(ImageAssets::class.java.classLoader)
        this.releases = ref.createStringArrayList()
        this.format = ref.readParcelable(ImageSizeDetails::class.java.classLoader)
        this.id = ref.readString()
        this.holdingId = ref.readString()
        val imageUploadTypeOrdinal = ref.readInt()
        // This overwrites the IMAGE type set at the start of the constructor with the written
        // value, so a type written as null is read back as null.
        this.type =
            if (imageUploadTypeOrdinal == -1) null else MediaTypeEnum.values()[imageUploadTypeOrdinal]
        val mediaStatusEnumOrdinal = ref.readInt()
        this.status =
            if (mediaStatusEnumOrdinal == -1) null else MediaStatusEnum.values()[mediaStatusEnumOrdinal]
        // Nested image lists are rebuilt through this class's own CREATOR, so each element goes
        // through this constructor again; a list written as null comes back as null.
        this.visuallySimilar = ref.createTypedArrayList(CREATOR)
        this.sameModel = ref.createTypedArrayList(CREATOR) ?: emptyList()
        this.channels = ref.createStringArrayList() ?: ArrayList()

        // On API 33 and higher the type-checked readParcelable overload is used; older versions
        // fall back to the deprecated untyped call, which reads the same data.
        val imageDisplaysClassLoader = ImageDisplays::class.java.classLoader
        displays =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ref.readParcelable(imageDisplaysClassLoader, ImageDisplays::class.java)
            } else {
                @Suppress("DEPRECATION")
                ref.readParcelable(imageDisplaysClassLoader)
            }
        this.originalFileName = ref.readString()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false
        // Equality also depends on the parent Media comparison, so two images with matching image
        // fields but different parent data are not equal.
        if (!super.equals(other)) return false

        if (addedDate != other.addedDate) return false
        if (description != other.description) return false
        if (contributor != other.contributor) return false
        if (imageType != other.imageType) return false
        if (isEditorial != other.isEditorial) return false
        if (isAdult != other.isAdult) return false
        if (isIllustration != other.isIllustration) return false
        if (hasModelRelease != other.hasModelRelease) return false
        if (hasPropertyRelease != other.hasPropertyRelease) return false
        if (categories != other.categories) return false
        if (keywords != other.keywords) return false
        if (imageAssets != other.imageAssets) return false
        if (releases != other.releases) return false
        if (format != other.format) return false
        if (visuallySimilar != other.visuallySimilar) return false
        if (sameModel != other.sameModel) return false
        if (channels != other.channels) return false
        if (displays != other.displays) return false
        if (originalFileName != other.originalFileName) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme over the same fields as equals, with 0 for nulls, so
     * equal images produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (addedDate?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (contributor?.hashCode() ?: 0)
        result = 31 * result + (imageType?.hashCode() ?: 0)
        result = 31 * result + isEditorial.hashCode()
        result = 31 * result + isAdult.hashCode()
        result = 31 * result + isIllustration.hashCode()
        result = 31 * result + hasModelRelease.hashCode()
        result = 31 * result + hasPropertyRelease.hashCode()
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + (imageAssets?.hashCode() ?: 0)
        result = 31 * result + (releases?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (visuallySimilar?.hashCode() ?: 0)
        result = 31 * result + sameModel.hashCode()
        result = 31 * result + channels.hashCode()
        result = 31 * result + (displays?.hashCode() ?: 0)
        result = 31 * result + (originalFileName?.hashCode() ?: 0)
        return result
    }

    /**
     * @return the images assets
     */
    override fun getAssets(): MediaAssets? {
        // Exposes the image-specific asset holder through the generic MediaAssets interface.
        return imageAssets
    }

    /**
     * @return Image Size for the mobile display
     */
    val imageSize: ImageSize?
        get() {
            // With display information the small thumb is used, otherwise the 450 preview
            return if (displays != null) {
                // When displays is present, imageAssets is not consulted even if the display
                // lookup returns null.
                displays?.getSizeByType(ImageSizeTypeEnum.THUMB_SMALL)
            } else {
                imageAssets?.getSize(ImageSizeTypeEnum.PREVIEW_450)
            }
        }

    /**
     * @return a list of image size details on different formats
     */
    val licensableImageSizeDetailsList: List<ImageSizeDetails>
        get() {
            // Returns an empty list when there are no assets, so callers can iterate without a
            // null check.
            return imageAssets?.licensableImageSizeDetailsList
                ?: emptyList()
        }

    override fun getPreview(): ImageSize? {
        // Returns null when imageAssets is null.
        return imageAssets?.preview1000
    }

    override fun getPreview480Url(): String {
        // Returns an empty string, not null, when there are no assets or no 480 thumbnail, so
        // callers must test for emptiness rather than null.
        return imageAssets?.getSize(ImageSizeTypeEnum.THUMB_LARGE_480)?.url ?: ""
    }

    override fun getPreviewUrl(): String {
        // Same empty-string rule as getPreview480Url, using the 450 preview rendition.
        return imageAssets?.getSize(ImageSizeTypeEnum.PREVIEW_450)?.url ?: ""
    }

    /**
     * @return a list of the media's related media images
     */
    open fun getRelatedMedia(): List<Media> {
        // The base image has no related media; subclasses may override this.
        return emptyList()
    }

    open fun getSimilarMedia(): List<Media> {
        // A null similar-images list is reported as empty.
        return visuallySimilar ?: emptyList()
    }

    /**
     * The write order here defines the read order in the Parcel constructor; adding, removing or
     * moving a field needs the same change in both places, or every later field is read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.addedDate?.time ?: -1)
        dest.writeString(this.description)
        dest.writeParcelable(this.contributor, flags)
        dest.writeFloat(this.aspect)
        // Null enums are written as -1 and others as their ordinal, which the Parcel constructor
        // maps back through values().
        dest.writeInt(if (this.imageType == null) -1 else this.imageType!!.ordinal)
        // Booleans are stored as single bytes of 1 or 0 and decoded with a non-zero test.
        dest.writeByte((if (this.isEditorial) 1 else 0).toByte())
        dest.writeByte((if (this.isAdult) 1 else 0).toByte())
        dest.writeByte((if (this.isIllustration) 1 else 0).toByte())
        dest.writeByte((if (this.hasModelRelease) 1 else 0).toByte())
        dest.writeByte((if (this.hasPropertyRelease) 1 else 0).toByte())
        dest.writeTypedList(this.categories)
        dest.writeStringList(this.keywords)
        dest.writeParcelable(this.imageAssets, flags)
        dest.writeStringList(this.releases)
        dest.writeParcelable(this.format, flags)
        dest.writeString(this.id)
        dest.writeString(this.holdingId)
        dest.writeInt((if (type == null) -1 else type!!.ordinal))
        dest.writeInt((if (status == null) -1 else status!!.ordinal))
        dest.writeTypedList(visuallySimilar)
        dest.writeTypedList(sameModel)
        dest.writeStringList(this.channels)
        dest.writeParcelable(this.displays, flags)
        dest.writeString(this.originalFileName)
    }

    override fun describeContents(): Int {
        // Zero means the parcel data holds no file descriptors.
        return 0
    }

    companion object {
        /**
         * Parcelable Creator
         */
        @Suppress("USELESS_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            // Delegates to the Parcel constructor; the same CREATOR also rebuilds the nested
            // visuallySimilar and sameModel lists.
            override fun createFromParcel(parcel: Parcel): Image = Image(parcel)
            // Gives the nullable array that Parcelable.Creator requires for array unparceling.
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
