/*
 * A video media record that the UI reads through shared media accessors and passes between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Each nullable object or list is
 * written with a leading 1 or 0 presence flag, so both sides must agree on every flag and count.
 * Adding, removing or reordering a field in one method without the other shifts every later read.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.CatalogItem
import app.core.Hadron
import com.miririx.ui.interfaces.MediaAssets
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

/**
 * Stores its asset bundle in videoAssets; the media accessors below read preview images, video
 * URLs and related lists from it, or empty values when it is null.
 */
@Instrumented
data class ReviewedVideo(
        override var id: String? = null,
        override var status: MediaStatusEnum? = null,
        override var addedDate: Date? = null,
        var uploadedDate: Date? = null,
        override var description: String? = null,
        override var contributor: Contributor? = null,
        override var aspect: Float = 0f,
        var aspectRatio: String? = null,
        var isEditorial: Boolean = false,
        var isAdult: Boolean = false,
        var hasModelRelease: Boolean = false,
        var hasPropertyRelease: Boolean = false,
        var duration: Long = 0,
        var categories: MutableList<Category>? = null,
        override var keywords: MutableList<String>? = null,
        var videoAssets: VideoAssets? = null,
        override var releases: MutableList<String>? = null,
        var isFootageSelect: Boolean = false,
        var visuallySimilar: MutableList<Video>? = null,
        var related: MutableList<Video>? = null,
        override var sameModel: List<Video> = emptyList(),
        var channels: List<String> = emptyList(),
        override var rejectionReasons: List<MediaRejectionReason> = emptyList(),
        override var originalFileName: String = "",
        override var uploadId: String? = null,
        override var hadronStatusInfo: HadronStatusInfo? = null
) : Media(), CatalogItem, Hadron {

    override fun getAssets(): MediaAssets? = videoAssets

    override fun getPreview() = videoAssets?.previewJpg

    override fun getPreview480Url() = previewUrl

    /**
     * Falls back to the thumbnail JPEG URL, then to an empty string, so callers never get null.
     */
    override fun getPreviewUrl() = preview?.url ?: videoAssets?.thumbJpg?.url ?: ""

    override val previewVideoUrl get() = videoAssets?.previewMp4?.url ?: ""

    /**
     * Null related or visuallySimilar lists come back as empty lists instead of null.
     */
    override val relatedMedia get() = related.orEmpty()

    override val similarMedia: List<Media> get() = visuallySimilar.orEmpty()

    /**
     * Exact string match against CATALOG_CHANNEL; for example, channels of ["data_marketplace"]
     * gives true, and an empty list gives false.
     */
    override val isDataCatalog get() = channels.contains(CATALOG_CHANNEL)

    /**
     * Fixed to VIDEO when built, but it is a var and is not written to the parcel.
     */
    override var type: MediaTypeEnum? = MediaTypeEnum.VIDEO

    override fun describeContents(): Int = 0

    /**
     * Every write here has a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
        writeString(id)
        // Writes 0 for a null status, or writes 1 followed by the enum name; the reader rebuilds
        // it with valueOf.
        if (status == null) writeInt(0) else {
            writeInt(1)
            writeString(status?.name)
        }
        // Dates go through Java serialization and can be null.
        writeSerializable(addedDate)
        writeSerializable(uploadedDate)
        writeString(description)
        if (contributor == null) writeInt(0) else {
            writeInt(1)
            contributor?.writeToParcel(dest, flags)
        }
        writeFloat(aspect)
        writeString(aspectRatio)
        // Booleans are stored as ints 1 or 0 and read back as readInt() != 0.
        writeInt(if (isEditorial) 1 else 0)
        writeInt(if (isAdult) 1 else 0)
        writeInt(if (hasModelRelease) 1 else 0)
        writeInt(if (hasPropertyRelease) 1 else 0)
        writeLong(duration)
        // A null list writes only 0; a list of two categories writes 1, then 2, then both category
        // records.
        if (categories == null) writeInt(0) else {
            writeInt(1)
            categories?.size?.let { writeInt(it) }
            categories?.forEach { it.writeToParcel(dest, flags) }
        }
        writeStringList(keywords)
        if (videoAssets == null) writeInt(0) else {
            writeInt(1)
            videoAssets?.writeToParcel(dest, flags)
        }
        writeStringList(releases)
        writeInt(if (isFootageSelect) 1 else 0)
        if (visuallySimilar == null) writeInt(0) else {
            writeInt(1)
            visuallySimilar?.size?.let { writeInt(it) }
            visuallySimilar?.forEach { it.writeToParcel(dest, flags) }
        }
        if (related == null) writeInt(0) else {
            writeInt(1)
            related?.size?.let { writeInt(it) }
            related?.forEach { it.writeToParcel(dest, flags) }
        }
        // sameModel is non-null, so it has no presence flag, only a count followed by the items;
        // rejectionReasons below follows the same pattern.
        sameModel.size.let { writeInt(it) }
        sameModel.forEach { it.writeToParcel(dest, flags) }
        writeStringList(channels)
        rejectionReasons.size.let { writeInt(it) }
        rejectionReasons.forEach {
            it.writeToParcel(dest, flags)
        }
        // Written with no presence flag; the reader asserts non-null with !! when reading it back.
        writeString(originalFileName)
        writeString(uploadId)
        if (hadronStatusInfo == null) writeInt(0) else {
            writeInt(1)
            hadronStatusInfo?.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewedVideo> {

            // Arguments are positional and follow the constructor order, which matches the write
            // order.
            override fun createFromParcel(source: Parcel) = ReviewedVideo(
                    source.readString(),
                    if (source.readInt() == 0) null else MediaStatusEnum.valueOf(source.readString()!!),
                    source.readSerializable() as Date?,
                    source.readSerializable() as Date?,
                    source.readString(),
                    if (source.readInt() == 0) null else Contributor.CREATOR.createFromParcel(source),
                    source.readFloat(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readLong(),
                    if (source.readInt() == 0) null else {
                        // The count comes right after the presence flag and sets how many
                        // categories are read.
                        val size = source.readInt()
                        mutableListOf<Category>().apply { repeat(size) { add(Category.CREATOR.createFromParcel(source)) } }
                    },
                    source.createStringArrayList(),
                    if (source.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<VideoAssets>().createFromParcel(source),
                    source.createStringArrayList(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else {
                        // visuallySimilar is read before related, the same order in which they are
                        // written.
                        val size = source.readInt()
                        mutableListOf<Video>().apply { repeat(size) { add(Video.CREATOR.createFromParcel(source)) } }
                    },
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        mutableListOf<Video>().apply { repeat(size) { add(Video.CREATOR.createFromParcel(source)) } }
                    },
                mutableListOf<Video>().apply { repeat(source.readInt()) { add(Video.CREATOR.createFromParcel(source)) } },
                    source.createStringArrayList()!!,
                mutableListOf<MediaRejectionReason>().apply { repeat(source.readInt()) { add(MediaRejectionReason.CREATOR.createFromParcel(source)) } },
                source.readString()!!,
                source.readString(),
                    if (source.readInt() == 0) null else HadronStatusInfo.CREATOR.createFromParcel(source)
            )

            // Gives an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<ReviewedVideo?> = arrayOfNulls(size)
        }

        /**
         * The channel name that isDataCatalog looks for.
         */
        const val CATALOG_CHANNEL = "data_marketplace"
    }

}
