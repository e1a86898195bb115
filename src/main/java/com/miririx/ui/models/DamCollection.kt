/*
 * Wraps a collection id, an optional type and optional attributes for UI use. Its getters return
 * attribute fields, falling back to an empty string or zero when attributes are null. The five
 * media counts add up to totalItemCount, which drives the audio-only and empty-content checks.
 * Instances travel as Parcelables, so writeToParcel and CREATOR must handle the same fields in the
 * same order.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import common.CollectionType
import common.CoverUrlSize
import app.core.Identifiable

data class DamCollection(
    private val id: String,
    var collectionType: CollectionType? = null,
    var attributes: DamAttributes? = null
) : Parcelable, Identifiable {

    val name: String?
        get() = attributes?.name

    val shareCode: String
        get() = attributes?.shareCode ?: ""

    val shareUrl: String? = null

    val totalItemCount: Int
        get() = imageCount + audioCount + videoCount + sfxCount + designCount

    val coverMediaId: String
        get() = attributes?.coverItemId ?: ""

    val coverUrlSizeString: String?
        get() {
            // Takes the first run of two or more digits followed by n or w characters, so a cover
            // URL containing "640w" yields "640w"; a missing URL or no match gives null.
            val regex = COVER_URL_SIZE_REGEX.toRegex()
            val input = attributes?.coverUrl ?: ""
            val result = regex.findAll(input).firstOrNull()
            return result?.value
        }

    val coverUrlSize
        get() = CoverUrlSize.fromString(coverUrlSizeString)

    val coverUrl: String
        get() {
            return attributes?.coverUrl ?: ""
        }

    val imageCount: Int
        get() = attributes?.imageCount ?: 0

    val videoCount: Int
        get() = attributes?.videoCount ?: 0

    val audioCount: Int
        get() = attributes?.audioCount ?: 0

    val sfxCount: Int
        get() = attributes?.sfxCount ?: 0

    val designCount: Int
        get() = attributes?.designCount ?: 0

    val hasImages: Boolean
        get() = imageCount > 0

    val hasVideos: Boolean
        get() = videoCount > 0

    val hasAudios: Boolean
        get() = audioCount > 0

    /**
     * Widens the id string's 32-bit hash to Long, so two different ids can share an itemId.
     */
    override val itemId: Long get() {
        return id.hashCode().toLong()
    }

    fun getId_2(): String {
        return id
    }

    /**
     * A DamCollection is considered empty with respect to images & video when it
     * holds only audio or no items at all
     */
    fun isEmptyContent(): Boolean {
        // With audio 3 and every other count 0, the total is 3 and isOnlyAudio is true, so the
        // result is true.
        return this.isOnlyAudio() || totalItemCount == 0
    }

    fun isOnlyAudio(): Boolean {
        // The non-zero check keeps an empty collection from counting as audio-only.
        return totalItemCount != 0 && audioCount == totalItemCount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Each nullable field is preceded by a 1 or 0 presence flag; CREATOR reads the flag
            // first, so this order must match it exactly.
            writeString(id)
            collectionType?.let {
                writeInt(1)
                // Stores the enum by name, which CREATOR restores with valueOf.
                writeString(it.name)
            } ?: writeInt(0)

            attributes?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DamCollection) {
            return false
        }
        return this.equalsContent(other)
    }

    /**
     * "equal" comparison based on the id and the contents of {DamAttributes}
     */
    fun equalsContent(damCollection: DamCollection): Boolean {
        // Collection type is ignored here; only id and attributes decide equality.
        return if (damCollection.id == this.id) {
            // When the other collection has no attributes, equal only if this one has none either.
            damCollection.attributes?.compareChanges(this.attributes, false) ?: (this.attributes == null)
        } else false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (collectionType?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Two or more digits, then one or more n or w characters.
         */
        const val COVER_URL_SIZE_REGEX = "(\\d{2,}[nw]+)"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DamCollection> {
            override fun createFromParcel(parcel: Parcel): DamCollection = with(parcel) {
                DamCollection(
                    id = readString(),
                    collectionType = if (readInt() == 0) null else CollectionType.valueOf(readString()),
                    attributes = if (readInt() == 0) null else DamAttributes.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<DamCollection?> = arrayOfNulls(size)
        }
    }
}
