/*
 * Holds the editable metadata for one video upload and moves it between Android components as a
 * Parcel. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two methods must be changed together. Nullable enums, lists
 * and Booleans are written behind an int presence flag (0 for null, 1 for present), while non-null
 * lists are written as a count followed by their items.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

/**
 *VideoUploadMetadata Model
 * @property id id of video associated
 * @property description to add to video
 * @property isEditorial to describe video is Editorial or not
 * @property categories array of categories to describe video
 * @property keywords array of keywords to describe video
 * @property releases array of releases to describe video
 * @property watermarkPlacement to describe video
 * @property  serverId to describe video
 * @constructor Create VideoUploadMetadata
 */

data class VideoUploadMetadata(
    override var id: String? = null,
    override var mediaType: MediaTypeEnum? = MediaTypeEnum.IMAGE,
    override var categories: List<Category>? = null,
    override var keywords: List<String> = listOf(),
    override var description: String = "",
    override var isAdult: Boolean? = null,
    override var isEditorial: Boolean? = null,
    override var isIllustration: Boolean? = null,
    override var releases: List<MiniRelease> = listOf(),
    override var watermarkPlacement: Int = 0,
    override var dateCreated: Date? = null,
    override var thumbUrl: String? = null,
    override var thumb480Url: String? = null,
    override var uploadUrl: String? = null,
    override var created: Date? = null,
    override var serverId: String? = null
): MediaUploadMetadata() {
    /**
     * Uses the data class copy(), which is shallow: the new object shares the same category and
     * release lists and Date objects as the original.
     */
    override fun clone(): VideoUploadMetadata {
        return this.copy()
    }

    /**
     * Returns 0, so the Parcel is reported as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in createFromParcel at the same position, and adding or
     * reordering a field in only one of the two methods corrupts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (mediaType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, so renaming a MediaTypeEnum constant breaks
            // parcels that were written with the old name.
            dest.writeString(mediaType!!.name)
        }
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null from empty.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories!!.size)
            for (c in categories!!) {
                c.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(keywords)
        dest.writeString(description)
        // Each nullable Boolean takes one or two ints, for example false becomes 1,0, true becomes
        // 1,1 and null becomes a single 0.
        if (isAdult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAdult!!) 1 else 0)
        }
        if (isEditorial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEditorial!!) 1 else 0)
        }
        if (isIllustration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isIllustration!!) 1 else 0)
        }

        // releases cannot be null, so it has no presence flag, only a count followed by each
        // MiniRelease.
        dest.writeInt(releases.size)
        for (mr in releases) {
            mr.writeToParcel(dest, flags)
        }
        dest.writeInt(this.watermarkPlacement)
        // Dates go through Java serialization, which also accepts null.
        dest.writeSerializable(this.dateCreated)
        dest.writeString(this.thumbUrl)
        dest.writeString(this.thumb480Url)
        dest.writeString(this.uploadUrl)
        dest.writeSerializable(this.created)
        dest.writeString(this.serverId)
    }

    companion object CREATOR : Parcelable.Creator<VideoUploadMetadata> {
        override fun createFromParcel(source: Parcel): VideoUploadMetadata {
            val id = source.readString()

            var mediaType: MediaTypeEnum? = null
            var mediaTypeIsNull = source.readInt() == 0
            if (!mediaTypeIsNull) {
                // valueOf throws IllegalArgumentException if the stored name matches no constant.
                mediaType = MediaTypeEnum.valueOf(source.readString()!!)
            }
            var categoryList: ArrayList<Category>? = null
            var categoryIsNull = source.readInt() == 0
            if (!categoryIsNull) {
                val n = source.readInt()
                categoryList = ArrayList(n)
                for (i in 0 until n) {
                    categoryList.add(Category.CREATOR.createFromParcel(source))
                }
            }
            // This is the reader for writeStringList, and the !! at the constructor call relies on
            // keywords having been non-null when it was written.
            val keywords = source.createStringArrayList()
            val description = source.readString()
            var adult: Boolean? = null
            var adultIsNull = source.readInt() == 0
            if (!adultIsNull) {
                // Any non-zero int reads as true, which matches the 1 or 0 written above.
                adult = source.readInt() != 0
            }
            var editorial: Boolean? = null
            var editorialIsNull = source.readInt() == 0
            if (!editorialIsNull) {
                editorial = source.readInt() != 0
            }
            var illustration: Boolean? = null
            var illustrationIsNull = source.readInt() == 0
            if (!illustrationIsNull) {
                illustration = source.readInt() != 0
            }

            val miniReleases = ArrayList<MiniRelease>()
            val m = source.readInt()
            for (j in 0 until m) {
                // Each release is rebuilt with MiniRelease's own Parcelable creator, consuming
                // exactly the bytes that its writeToParcel produced.
                miniReleases.add(kotlinx.parcelize.parcelableCreator<MiniRelease>().createFromParcel(source))
            }

            val watermarkPlacement = source.readInt()
            val dateCreated = source.readSerializable() as Date?
            val thumbUrl = source.readString()
            val thumb480Url = source.readString()
            val uploadUrl = source.readString()
            val created = source.readSerializable() as Date?
            val serverId = source.readString()

            // The arguments are positional, so they must stay in the constructor's parameter
            // order.
            return VideoUploadMetadata(
                id,
                mediaType,
                categoryList,
                keywords!!,
                description!!,
                adult,
                editorial,
                illustration,
                miniReleases,
                watermarkPlacement,
                dateCreated,
                thumbUrl,
                thumb480Url,
                uploadUrl,
                created,
                serverId
            )
        }

        /**
         * Lets Android build typed arrays when a whole array of these objects is unparceled.
         */
        override fun newArray(size: Int): Array<VideoUploadMetadata?> {
            return arrayOfNulls<VideoUploadMetadata>(size)
        }
    }
}
