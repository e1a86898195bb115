/*
 * Holds one collection and derives how its cover is shown, and can be written to and read from a
 * Parcel. The collection type drives two derived values: LIGHTBOX means image media with
 * PREVIEW_450 size, and any other type, including null, means video with THUMB size. Those two
 * values together pick the URL built for a cover that has no stored url. createFromParcel must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.Identifiable
import app.core.ImageSource
import com.miririx.ui.enums.ImageSizeTypeEnum as PreviewSize
import com.miririx.ui.enums.VideoImageSizeTypeEnum as ThumbSize
import com.miririx.api.picdn.http.UrlBuilder
import com.miririx.ui.enums.CollectionTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper
import java.util.Date

data class Collection(
    var id: String? = null,
    var collectionType: CollectionTypeEnum? = null,
    var name: String? = null,
    var coverItem: CoverItem? = null,
    var shareCode: String? = null,
    var shareUrl: String? = null,
    var totalItemCount: Int = 0,
    var createdTime: Date? = null,
    var updatedTime: Date? = null,
    var itemsUpdatedTime: Date? = null,
    @Transient var accessTime: Date? = Date(),
) : Parcelable, Identifiable {

    /**
     * The value is the id's 32-bit hash widened to Long, so it never leaves Int range, and a null
     * id gives -1.
     */
    override val itemId: Long
        get() = id?.hashCode()?.toLong() ?: -1L

    val coverItemImageSize: ImageSource
        get() = if (collectionType == CollectionTypeEnum.LIGHTBOX) PreviewSize.PREVIEW_450 else ThumbSize.THUMB

    val coverItemUrl: String?
        get() {
            val item = coverItem ?: return null
            // A null url and an empty url both lead to building one. For example, a LIGHTBOX
            // collection whose cover url is "" gets a PREVIEW_450 image URL for the cover's
            // mediaId.
            return if (item.url.orEmpty().isEmpty()) {
                UrlBuilder.buildMediaImageUrl(MediaTypeEnumMapper.from(mediaType), item.mediaId, coverItemImageSize)
            } else {
                item.url
            }
        }

    val mediaType: MediaTypeEnum
        get() = if (collectionType == CollectionTypeEnum.LIGHTBOX) MediaTypeEnum.IMAGE else MediaTypeEnum.VIDEO

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            // collectionType is stored as an int flag followed by the enum name only when the flag
            // is nonzero. valueOf throws if the name matches no constant.
            return Collection(
                id = parcel.readString(),
                collectionType = parcel.readInt().takeIf { it != 0 }?.let { CollectionTypeEnum.valueOf(parcel.readString()!!) },
                name = parcel.readString(),
                coverItem = parcel.readParcelable(Collection::class.java.classLoader),
                shareCode = parcel.readString(),
                shareUrl = parcel.readString(),
                totalItemCount = parcel.readInt(),
                createdTime = parcel.readSerializable() as Date?,
                updatedTime = parcel.readSerializable() as Date?,
                itemsUpdatedTime = parcel.readSerializable() as Date?,
                accessTime = parcel.readSerializable() as Date?,
            )
        }

        override fun newArray(size: Int): Array<Collection?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Writes 1 and then the name for a set type, or just 0 for null, which is the flag
        // createFromParcel checks.
        collectionType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        dest.writeString(name)
        dest.writeParcelable(coverItem, flags)
        dest.writeString(shareCode)
        dest.writeString(shareUrl)
        dest.writeInt(totalItemCount)
        // writeSerializable accepts null, so each Date reads back as null or as the value written.
        dest.writeSerializable(createdTime)
        dest.writeSerializable(updatedTime)
        dest.writeSerializable(itemsUpdatedTime)
        // @Transient only affects Java serialization, so accessTime is still carried through the
        // Parcel.
        dest.writeSerializable(accessTime)
    }
}
