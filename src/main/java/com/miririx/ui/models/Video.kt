package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.MediaAssets
import com.miririx.ui.interfaces.PlayableMedia
import java.util.Date

/**
 * Video holds one video's metadata plus nested lists of other Video objects, and it is parcelled
 * by hand. Parcel reads are positional, so writeToParcel and Creator.createFromParcel must write
 * and read the same fields in the same order with the same markers.
 */
@Instrumented
data class Video(
    override var id: String? = null,
    override var status: MediaStatusEnum? = null,
    override var addedDate: Date? = null,
    override var description: String? = null,
    var contributor: Contributor? = null,
    override var aspect: Float = 0.0f,
    var aspectRatio: String? = null,
    var isEditorial: Boolean = false,
    var isAdult: Boolean = false,
    var hasModelRelease: Boolean = false,
    var hasPropertyRelease: Boolean = false,
    var duration: Long = 0,
    var categories: List<Category>? = null,
    var keywords: List<String>? = null,
    var videoAssets: VideoAssets? = null,
    var releases: List<String>? = null,
    var isFootageSelect: Boolean = false,
    var visuallySimilar: List<Video>? = null,
    var related: List<Video>? = null,
    var sameModel: List<Video> = listOf(),
    override var originalFileName: String? = null,
    override var uploadId: String? = null
) : Media(), PlayableMedia, Parcelable {

    /**
     * A null related list becomes an empty list, so callers never need a null check.
     */
    val relatedMedia: List<Video>
        get() = related ?: emptyList()

    init {
        // Every instance gets type VIDEO, including each one rebuilt by Creator, because
        // createFromParcel goes through the constructor.
        this.type = MediaTypeEnum.VIDEO
    }

    /**
     * Yields an empty string instead of null when there is no preview or it has no url.
     */
    override fun getPreviewUrl(): String = preview?.url ?: ""

    override fun getPreview480Url(): String {
        return previewUrl
    }

    /**
     * The preview clip comes from videoAssets.previewMp4, and the result is an empty string if any
     * link in that chain is null.
     */
    override fun getPreviewVideoUrl(): String {
        return videoAssets?.previewMp4?.url ?: ""
    }

    /**
     * The preview image is videoAssets.previewJpg, or null when there are no assets.
     */
    override fun getPreview(): ImageSize? {
        return videoAssets?.previewJpg
    }

    override fun getAssets(): MediaAssets? {
        return videoAssets
    }

    /**
     * The visually similar videos are returned as a List<Media>, and null becomes an empty list.
     */
    fun getSimilarMedia(): List<Media> {
        return visuallySimilar ?: emptyList()
    }

    fun getFps(): Float? {
        // Takes the first non-null rendition in the order hd, sd, web. If hd exists but its fps is
        // null, the result is null, and sd and web are not consulted.
        val video = videoAssets?.hd ?: videoAssets?.sd ?: videoAssets?.web
        return video?.fps
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable values are prefixed with 0 (absent) or 1 (present)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Status is stored by enum constant name. The reader rebuilds it with valueOf, so the
            // name must match a constant of MediaStatusEnum.
            parcel.writeString(status!!.name)
        }
        parcel.writeSerializable(addedDate)
        parcel.writeString(description)
        if (contributor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The contributor writes its own fields inline at this point, and the reader parses
            // them with Contributor.CREATOR.
            contributor!!.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(aspect)
        parcel.writeString(aspectRatio)
        // Each boolean is stored as an int, 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isEditorial) 1 else 0)
        parcel.writeInt(if (isAdult) 1 else 0)
        parcel.writeInt(if (hasModelRelease) 1 else 0)
        parcel.writeInt(if (hasPropertyRelease) 1 else 0)
        parcel.writeLong(duration)
        // Layout here is a marker, then a count, then each item. For example, two categories give
        // 1, 2, cat0, cat1. An empty list gives 1, 0, while null gives just 0, so null and empty
        // stay distinct.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val categoryCount: Int = categories!!.size
            parcel.writeInt(categoryCount)
            var i = 0
            while (i < categoryCount) {
                var cat: Category = categories!![i]
                cat.writeToParcel(parcel, flags)
                i++
            }
        }
        // writeStringList handles null itself, and createStringArrayList on the reading side
        // returns null for it.
        parcel.writeStringList(keywords)
        if (videoAssets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader decodes these bytes with the parcelize-generated creator for VideoAssets,
            // so VideoAssets.writeToParcel must produce the layout that creator expects.
            videoAssets!!.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(releases)
        parcel.writeInt(if (isFootageSelect) 1 else 0)
        if (visuallySimilar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val similarCount: Int = visuallySimilar!!.size
            parcel.writeInt(similarCount)
            var i = 0
            while (i < similarCount) {
                var vid: Video = visuallySimilar!![i]
                // Each nested Video writes its full record, including its own similar, related and
                // sameModel lists. The output therefore grows with the depth of the nesting.
                vid.writeToParcel(parcel, flags)
                i++
            }
        }
        if (related == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val relatedCount: Int = related!!.size
            parcel.writeInt(relatedCount)
            var i = 0
            while (i < relatedCount) {
                var vid: Video = related!![i]
                vid.writeToParcel(parcel, flags)
                i++
            }
        }
        // sameModel is non-nullable, so no presence marker is written, only a count followed by
        // the items. An empty list writes a single 0.
        val sameModelCount: Int = sameModel.size
        parcel.writeInt(sameModelCount)
        var i = 0
        while (i < sameModelCount) {
            sameModel[i].writeToParcel(parcel, flags)
            i++
        }
        // These two strings come last, and the reader reads them last.
        parcel.writeString(originalFileName)
        parcel.writeString(uploadId)
    }

    /**
     * createFromParcel reverses writeToParcel step by step, with each read matching the
     * corresponding write.
     */
    @Instrumented
    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            val id = parcel.readString()
            val status: MediaStatusEnum? =
                if (parcel.readInt() == 0) null else MediaStatusEnum.valueOf(parcel.readString()!!)
            val addedDate = parcel.readSerializable() as Date?
            val description = parcel.readString()
            val contributor: Contributor? =
                if (parcel.readInt() == 0) null else Contributor.CREATOR.createFromParcel(parcel)
            val aspect = parcel.readFloat()
            val aspectRatio = parcel.readString()
            val editorial = parcel.readInt() != 0
            val adult = parcel.readInt() != 0
            val modelRelease = parcel.readInt() != 0
            val propertyRelease = parcel.readInt() != 0
            val duration = parcel.readLong()
            var categories: ArrayList<Category>? = null
            if (parcel.readInt() != 0) {
                val categoryCount = parcel.readInt()
                // The list is preallocated with the count that was read, then filled in order.
                categories = ArrayList(categoryCount)
                var i = 0
                while (i < categoryCount) {
                    categories.add(Category.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val keywords = parcel.createStringArrayList()
            val videoAssets: VideoAssets? =
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<VideoAssets>().createFromParcel(parcel)
            val releases = parcel.createStringArrayList()
            val footageSelect = parcel.readInt() != 0
            var visuallySimilar: ArrayList<Video>? = null
            if (parcel.readInt() != 0) {
                val similarCount = parcel.readInt()
                visuallySimilar = ArrayList(similarCount)
                var i = 0
                while (i < similarCount) {
                    // Nested videos are rebuilt through CREATOR, which calls this same method
                    // recursively.
                    visuallySimilar.add(CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            var related: ArrayList<Video>? = null
            if (parcel.readInt() != 0) {
                val relatedCount = parcel.readInt()
                related = ArrayList(relatedCount)
                var i = 0
                while (i < relatedCount) {
                    related.add(CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // No presence marker is read here, matching the writer, which writes none for
            // sameModel.
            val sameModelCount = parcel.readInt()
            val sameModel: ArrayList<Video> = ArrayList(sameModelCount)
            var i = 0
            while (i < sameModelCount) {
                sameModel.add(CREATOR.createFromParcel(parcel))
                i++
            }
            val originalFileName = parcel.readString()
            val uploadId = parcel.readString()
            // Arguments are passed by position in constructor declaration order. Reordering the
            // constructor parameters would silently assign values to the wrong fields.
            return Video(
                id, status, addedDate, description, contributor,
                aspect, aspectRatio, editorial, adult,
                modelRelease, propertyRelease, duration,
                categories, keywords, videoAssets, releases, footageSelect,
                visuallySimilar, related, sameModel, originalFileName, uploadId
            )
        }

        /**
         * newArray returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video>

        init {
            CREATOR = Creator()
        }
    }
}
