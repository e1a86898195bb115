/*
 * Represents one media entry in a collection, identified by a composite id of the form
 * collectionId, type name and mediaId joined by "-". collectionId and mediaId are parsed back out
 * of that id, and the media getter builds an Image or Video holding only the mediaId when none was
 * assigned. Only the id, the added flag, the added date and the type id go into the Parcel. After
 * unparceling, media is rebuilt lazily from the type and id.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.Identifiable
import app.core.ListItem
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

open class CollectionItem() : ListItem, Parcelable, Identifiable {

    var isAddedToCollection: Boolean? = false

    var id: String? = null

    var addedDate: Date? = null

    var type: MediaTypeEnum? = null

    // Lazily creates a placeholder media from the type and the id's media part when none was set
    var media: Media? = null
        get() {
            // A placeholder is cached only when it could be built. For type values other than
            // IMAGE or VIDEO it stays null, and the check runs again on the next access.
            if (field == null && type != null && mediaId != null) {
                val media: Media? = when (type!!) {
                    MediaTypeEnum.IMAGE -> Image()
                    MediaTypeEnum.VIDEO -> Video()
                    else -> null
                }
                media?.id = mediaId
                field = media
            }
            return field
        }

    /**
     * Given "c1-x-m9", this returns "m9". An id with fewer than three parts, such as "m9", returns
     * the whole id. If the media id itself contains "-", only the third part is returned.
     */
    val mediaId: String?
        get() = id?.split(ID_SEPARATOR)?.getOrNull(MEDIA_ID_POSITION) ?: id

    /**
     * split always yields at least one element, so an id with no separator returns the whole id.
     */
    val collectionId: String?
        get() = id?.split(ID_SEPARATOR)?.get(COLLECTION_ID_POSITION)

    override val itemId: Long
        get() = id?.hashCode()?.toLong() ?: 0L

    constructor(
        id: String?,
        type: MediaTypeEnum?,
        media: Media?,
        addedDate: Date?
    ) : this() {
        this.id = id
        this.type = type
        this.media = media
        this.addedDate = addedDate
    }

    constructor(
        collectionId: String,
        mediaId: String,
        mediaType: MediaTypeEnum,
        media: Media?,
        addedTime: Date?
    ) : this() {
        // mediaId and collectionId parse the id built here.
        this.id = "$collectionId$ID_SEPARATOR${mediaType.getName()}$ID_SEPARATOR$mediaId"
        this.type = mediaType
        this.media = media
        this.addedDate = addedTime
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        isAddedToCollection = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // -1 is the marker writeToParcel uses for a missing date.
        addedDate = parcel.readLong().let { if (it == -1L) null else Date(it) }
        val typeId = parcel.readInt()
        // A type id that matches no enum value, including the -1 written for null, leaves type
        // null.
        type = MediaTypeEnum.values().find { it.id == typeId }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionItem) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (isAddedToCollection != other.isAddedToCollection) return false
        // Reading media goes through the getter, so comparing items can create and cache
        // placeholder media on both sides.
        if (media != other.media) return false
        if (addedDate != other.addedDate) return false
        return true
    }

    /**
     * isAddedToCollection is left out of the hash. Items that are equal still get equal hashes,
     * because equals also checks every field hashed here.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (addedDate?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(isAddedToCollection)
        parcel.writeLong(addedDate?.time ?: -1L)
        parcel.writeInt(type?.id ?: -1)
    }

    companion object CREATOR : Parcelable.Creator<CollectionItem> {
        override fun createFromParcel(parcel: Parcel): CollectionItem = CollectionItem(parcel)

        override fun newArray(size: Int): Array<CollectionItem?> = arrayOfNulls(size)

        /**
         * These values are shared by the composing constructor and the parsing getters, so
         * changing one changes how existing ids are read.
         */
        const val ID_SEPARATOR = "-"
        const val COLLECTION_ID_POSITION = 0
        const val MEDIA_ID_POSITION = 2
    }
}
