/*
 * Models an image upload whose server-side details live in an ImageUploadMetadata object, layered
 * over the base state of MediaUpload. When parceled, the superclass writes its fields first and
 * the metadata follows, and the Parcel constructor reads them back in that order, using empty
 * metadata when none was stored. The server id is parsed from the metadata's id string, which may
 * start with one letter. getId, title and compareId build on that parsed value or on localId, with
 * -1 meaning there is no usable id.
 */
package com.miririx.ui.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.core.ParcelDefaults
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum

@Instrumented
open class ImageUpload : MediaUpload {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUpload> = object : Parcelable.Creator<ImageUpload> {
            override fun createFromParcel(source: Parcel): ImageUpload {
                return ImageUpload(source)
            }

            override fun newArray(size: Int): Array<ImageUpload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every accessor below reads through this object, and the Parcel constructor replaces it
     * wholesale.
     */
    final override var metadata: MediaUploadMetadata = ImageUploadMetadata()

    @JvmOverloads constructor(localSourceFileName: String? = null, accountId: Long = 0) : super(localSourceFileName, accountId) {
        // nop
    }

    constructor(source: Parcel) : super(source) {
        // From TIRAMISU onward the type-checked readParcelable overload is used, and older
        // releases use the untyped one; a null result becomes fresh empty metadata.
        metadata = ParcelDefaults.instance.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                source.readParcelable(ImageUploadMetadata::class.java.classLoader, ImageUploadMetadata::class.java)
            } else {
                source.readParcelable(ImageUploadMetadata::class.java.classLoader)
            } ?: ImageUploadMetadata()
        }
    }
    override val thumbUrl: String get() {
        return metadata.thumbUrl ?: ""
    }

    override val thumb480Url: String get() {
        return metadata.thumb480Url ?: ""
    }

    override fun getId(): Long
        {
            // A positive localId wins; otherwise the result is -1 when the metadata has no id,
            // else the parsed server id, which can still be -1, e.g. id "abc" strips to "bc", is
            // not all digits and gives -1.
            return when {
                localId > 0 -> localId
                metadata.id.isNullOrEmpty() -> -1L
                else -> serverIdLong
            }
        }

    override val title: String get() {
        return serverIdLong.toString()
    }

    override val mediaType: MediaTypeEnum get() {
        return MediaTypeEnum.IMAGE
    }

    override val description: String? get() {
        return metadata.description
    }

    /**
     * A single leading letter is dropped before parsing: "p123" and "123" both give 123, "p"
     * leaves an empty string and gives -1, and "-5" keeps its sign, fails isDigitsOnly and gives
     * -1.
     */
    override val serverIdLong: Long get() {
        if (metadata.id.isNullOrEmpty()) return -1
        val idString: String = metadata.id ?: ""
        val parsable = when {
            idString[0].isLetter() -> idString.substring(1)
            else -> idString
        }

        return if (!TextUtils.isEmpty(parsable) && TextUtils.isDigitsOnly(parsable)) {
            parsable.toLong()
        } else {
            -1
        }
    }

    override val serverIdString: String
        get() = if (metadata.id.isNullOrEmpty()) "-1" else metadata.id!!

    /**
     * Two uploads match when their parsed server ids are equal and the other's is not -1, or when
     * both localIds are non-zero and equal; && binds tighter than ||, so these are two separate
     * tests.
     */
    fun compareId(other: ImageUpload): Boolean {
        return other.serverIdLong != -1L && serverIdLong == other.serverIdLong ||
                localId != 0L && other.localId != 0L && localId == other.localId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageUpload) {
            return false
        }
        // Equality requires MediaUpload's own check and then equal metadata; hashCode below
        // combines the same two parts, so equal objects hash alike.
        if (!super.equals(other)) {
            return false
        }

        return metadata == other.metadata
    }

    override fun hashCode(): Int {
        val superHashCode = super.hashCode()
        val result = 31 * superHashCode + metadata.hashCode()
        return result
    }
    override fun toString(): String {
        return "ImageUpload(serverId=$serverIdString, localId=$localId, uploadState=$uploadState)"
    }
    /**
     * A null categories list counts as zero, while keywords is read directly.
     */
    override val categoryCount: Int get() = metadata.categories?.size ?: 0

    override val keywordCount: Int get() = metadata.keywords.size

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must mirror the Parcel constructor: base fields first, then the
        // metadata.
        super.writeToParcel(dest, flags)
        dest.writeParcelable(metadata, flags)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ImageUpload {
        return super.clone() as ImageUpload
    }

}
