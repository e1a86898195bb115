/*
 * A video-typed MediaUpload that keeps its server data in a VideoUploadMetadata. It derives ids,
 * title, counts and thumbnail URLs from that metadata. Parcel reading and cloning go to the
 * superclass.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum

@Instrumented
class VideoUpload : MediaUpload {

    override var metadata: MediaUploadMetadata = VideoUploadMetadata()

    /**
     * A positive localId wins. Otherwise the parsed server id is used, which can itself be -1. For
     * example, localId 0 and id "V123" gives 123.
     */
    override fun getId(): Long {
        return when {
            localId > 0 -> localId
            metadata.id?.isNotEmpty() == true -> serverIdLong
            else -> -1
        }
    }

    override val serverIdLong: Long
        get() {
            if (metadata.id.isNullOrEmpty()) return -1
            var idString = metadata.id ?: ""
            // A leading letter prefix is dropped before parsing the numeric id
            if (Character.isLetter(idString[0])) {
                idString = idString.substring(1)
            }
            if (!TextUtils.isEmpty(idString) && TextUtils.isDigitsOnly(idString)) {
                return idString.toLong()
            }
            return -1
        }

    /**
     * Unlike serverIdLong, this keeps the raw id, prefix included.
     */
    override val serverIdString: String
        get() = if (metadata.id.isNullOrEmpty()) "-1" else metadata.id ?: "-1"

    /**
     * Shows "-1" when the id is missing or not numeric.
     */
    override val title: String
        get() = serverIdLong.toString()

    /**
     * Null categories count as 0.
     */
    override val categoryCount: Int
        get() = metadata.categories?.size ?: 0

    override val keywordCount: Int
        get() = metadata.keywords.size

    override val thumb480Url: String
        get() = metadata.thumb480Url ?: ""

    override val thumbUrl: String
        get() = metadata.thumbUrl ?: ""

    override val description: String?
        get() = metadata.description

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.VIDEO

    constructor(localSourceFileName: String? = null, accountId: Long = 0) : super(
        localSourceFileName,
        accountId
    )

    constructor(parcel: Parcel) : super(parcel)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Rebuilds through the Parcel constructor, so field order is set by MediaUpload.
     */
    companion object CREATOR : Parcelable.Creator<VideoUpload> {
        override fun createFromParcel(parcel: Parcel): VideoUpload {
            return VideoUpload(parcel)
        }

        override fun newArray(size: Int): Array<VideoUpload?> {
            return arrayOfNulls(size)
        }
    }
}
