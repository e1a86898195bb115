/*
 * Holds a collection's metadata and per-media-type counts, derives cover details and emptiness
 * from them, and passes between Android components as a Parcelable. writeToParcel and the nested
 * Creator must stay in lockstep, writing and reading every field in the same order. Nullable
 * booleans, floats and enums are prefixed by a 0/1 presence flag. equalsContent compares two
 * instances field by field through compareChanges, and itemId supplies a Long key derived from id.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.Identifiable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

@Instrumented
data class MyCollection constructor(
    val id: String,
    var name: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var isPublic: Boolean? = null,
    var coverUrl: String = "",
    var coverAspect: Float? = null,
    var coverType: MediaTypeEnum? = null,
    var coverItemId: String? = null,
    var imageCount: Int = 0,
    var videoCount: Int = 0,
    var audioCount: Int = 0,
    var sfxCount: Int = 0,
    var designCount: Int = 0,
    var shareCode: String = "",
    var user: String? = null,
    var organization: String? = null,
    var permissions: List<String> = ArrayList(),
    var requestorRole: String? = null,
    var isDirectShare: Boolean? = null,
    var externalId: String? = null

)
    : Parcelable,
    Identifiable {

    /**
     * Derived from the String hash of id, so two different ids can map to the same key.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()

    var shareUrl: String? = null
        private set

    /**
     * Returns false at the first differing field, and a null argument counts as different. id and
     * updatedAt are not compared here, and name is compared only when skipName is false.
     */
    private fun compareChanges(attributes: MyCollection?, skipName: Boolean = false): Boolean {
        if (attributes == null) return false
        if (createdAt != attributes.createdAt) return false
        if (isPublic != attributes.isPublic) return false
        if (coverUrl != attributes.coverUrl) return false
        if (coverAspect != attributes.coverAspect) return false
        if (coverType != attributes.coverType) return false
        if (coverItemId != attributes.coverItemId) return false
        if (imageCount != attributes.imageCount) return false
        if (videoCount != attributes.videoCount) return false
        if (audioCount != attributes.audioCount) return false
        if (sfxCount != attributes.sfxCount) return false
        if (designCount != attributes.designCount) return false
        if (shareCode != attributes.shareCode) return false
        if (user != attributes.user) return false
        if (organization != attributes.organization) return false
        if (permissions != attributes.permissions) return false
        if (requestorRole != attributes.requestorRole) return false
        if (isDirectShare != attributes.isDirectShare) return false
        if (externalId != attributes.externalId) return false
        return if (skipName) true else name == attributes.name

    }

    /**
     * Checks id first, then runs compareChanges on the other instance against this one with name
     * included.
     */
    fun equalsContent(myCollection: MyCollection): Boolean {
        if (myCollection.id != id) return false
        return myCollection.compareChanges(this, false)
    }

    /**
     * Falls back to an empty string when no cover item is set.
     */
    val coverMediaId: String get() = this.coverItemId ?: ""

    /**
     * Treats a missing cover type as an image.
     */
    val coverPreviewType: MediaTypeEnum get() = this.coverType ?: MediaTypeEnum.IMAGE

    /**
     * The !! throws when the lookup yields null, so this only suits a coverUrl that carries a
     * recognized size token.
     */
    val coverUrlSize: ImageSizeTypeEnum
        get() {
            val size = coverUrlSizeString
            return ImageSizeTypeEnum.fromCdnName(size)!!
        }

    /**
     * Returns the first run of two or more digits followed by n or w letters, e.g. "640w" from a
     * path containing /640w/, or null when coverUrl has no such run.
     */
    val coverUrlSizeString: String?
        get() {
            val regex = COVER_URL_SIZE_REGEX.toRegex()
            return regex.findAll(coverUrl).firstOrNull()?.value
        }

    val totalItemCount: Int
        get() = imageCount + audioCount + videoCount + sfxCount + designCount

    val hasImages: Boolean
        get() = imageCount > 0

    val hasAudios: Boolean
        get() = audioCount > 0

    val hasVideos: Boolean
        get() = videoCount > 0

    /**
     * Audio-only collections count as empty: with audioCount 3 and every other count 0,
     * totalItemCount is 3 and isOnlyAudio is true, so this returns true.
     */
    fun isEmptyContent(): Boolean = isOnlyAudio() || totalItemCount == 0

    fun isOnlyAudio(): Boolean {
        // Requires a non-zero total so that an empty collection is not reported as audio-only.
        return totalItemCount != 0 && audioCount == totalItemCount
    }

    override fun describeContents(): Int = 0

    /**
     * Nullable strings go through writeString directly, while nullable Boolean, Float and enum
     * values get a 0 flag for null, or a 1 flag followed by the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        if (isPublic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPublic!!) 1 else 0)
        }
        dest.writeString(coverUrl)
        if (coverAspect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(coverAspect!!)
        }
        if (coverType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by constant name and rebuilt with valueOf, which throws if the name matches
            // no constant.
            dest.writeString(coverType!!.name)
        }
        dest.writeString(coverItemId)
        dest.writeInt(imageCount)
        dest.writeInt(videoCount)
        dest.writeInt(audioCount)
        dest.writeInt(sfxCount)
        dest.writeInt(designCount)
        dest.writeString(shareCode)
        dest.writeString(user)
        dest.writeString(organization)
        dest.writeStringList(permissions)
        dest.writeString(requestorRole)
        if (isDirectShare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDirectShare!!) 1 else 0)
        }
        dest.writeString(externalId)
    }

    class Creator : Parcelable.Creator<MyCollection> {
        /**
         * Reads each presence flag before its value. The !! on id, coverUrl, shareCode and
         * permissions relies on writeToParcel always writing those as non-null.
         */
        override fun createFromParcel(parcel: Parcel): MyCollection =
            MyCollection(
                id = parcel.readString()!!,
                name = parcel.readString(),
                createdAt = parcel.readSerializable() as Date?,
                updatedAt = parcel.readSerializable() as Date?,
                isPublic = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                coverUrl = parcel.readString()!!,
                coverAspect = if (parcel.readInt() == 0) null else parcel.readFloat(),
                coverType = if (parcel.readInt() == 0) null else MediaTypeEnum.valueOf(parcel.readString()!!),
                coverItemId = parcel.readString(),
                imageCount = parcel.readInt(),
                videoCount = parcel.readInt(),
                audioCount = parcel.readInt(),
                sfxCount = parcel.readInt(),
                designCount = parcel.readInt(),
                shareCode = parcel.readString()!!,
                user = parcel.readString(),
                organization = parcel.readString(),
                permissions = parcel.createStringArrayList()!!,
                requestorRole = parcel.readString(),
                isDirectShare = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                externalId = parcel.readString()
            )

        override fun newArray(size: Int): Array<MyCollection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyCollection> = Creator()
        /**
         * Pattern that coverUrlSizeString uses to pick the size token out of coverUrl.
         */
        const val COVER_URL_SIZE_REGEX = "(\\d{2,}[nw]+)"
    }
}
