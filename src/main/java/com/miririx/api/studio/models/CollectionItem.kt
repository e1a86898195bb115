/*
 * Models one entry of a collection as a Resource with a media type, a media object and the time it
 * was added. Its id can be a composite string, collectionId-typeName-mediaId, which the second
 * constructor builds and which getCollectionId and getMediaId split apart again.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Resource
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media
import java.util.Date

@Instrumented
public class CollectionItem : Resource {
    constructor() : super()

    /**
     * The two positions index the parts of the id after it is split on the separator. Position 1
     * holds the media type name.
     */
    companion object {
        const val COLLECTION_ID_POSITION = 0;
        const val MEDIA_ID_POSITION = 2;
        const val ID_SEPARATOR = "-";
    }

    /**
     * This constructor stores the id exactly as given, without building a composite.
     */
    constructor(id: String, type: MediaTypeEnum, media: Media?, addedTime: Date?) : super() {
        this.id = id
        this.type = type
        mediaItem = media
        this.addedTime = addedTime
    }

    /**
     * For example, collection "c1", a type whose getName() is "video", and media "m9" give the id
     * "c1-video-m9".
     */
    constructor(collectionId: String, mediaId: String, mediaType: MediaTypeEnum, media: Media?, addedTime: Date?) : super() {
        this.id = collectionId + ID_SEPARATOR + mediaType.getName() + ID_SEPARATOR + mediaId
        this.type = mediaType
        mediaItem = media
        this.addedTime = addedTime
    }


    @SerializedName("itemType")
    var type: MediaTypeEnum? = null

    var mediaItem: Media? = null

    @SerializedName("addedTime")
    var addedTime: Date? = null

    /**
     * Equality first needs Resource's own equality to hold, then compares type, addedTime and
     * mediaItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionItem) return false
        if (!super.equals(other)) return false

        if (type != other.type) return false
        if (addedTime != other.addedTime) return false
        if (mediaItem != other.mediaItem) return false

        return true
    }

    /**
     * This uses the same fields as equals, so objects that are equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (addedTime?.hashCode() ?: 0)
        result = 31 * result + (mediaItem?.hashCode() ?: 0)
        return result
    }

    fun getCollectionId(): String? {
        // Returns null when id is null or has too few parts. If any part contains a hyphen, the
        // positions shift and the result is wrong.
        return id?.split(ID_SEPARATOR)?.getOrNull(COLLECTION_ID_POSITION)
    }

    fun getMediaId(): String? {
        return id?.split(ID_SEPARATOR)?.getOrNull(MEDIA_ID_POSITION)
    }


}
