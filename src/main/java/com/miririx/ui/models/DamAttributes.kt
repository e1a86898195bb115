/*
 * Holds nullable metadata for a DAM item: its name, timestamps, visibility, cover details,
 * per-media counts, sharing and permission fields. It can be passed through Android parcels.
 * compareChanges checks the fields one by one, ignores updatedAt and can also skip the name.
 * writeToParcel and Creator.createFromParcel must keep the same field sequence, and the companion
 * CREATOR exposes the Creator to the platform.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import common.CoverType
import java.util.Date

/**
 * The generated equals compares every property, including updatedAt, so it can disagree with
 * compareChanges.
 */
data class DamAttributes(
    var name: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var isPublic: Boolean? = null,
    var coverUrl: String? = null,
    var coverAspect: Float? = null,
    var coverType: CoverType? = null,
    var coverItemId: String? = null,
    var imageCount: Int? = null,
    var videoCount: Int? = null,
    var audioCount: Int? = null,
    var sfxCount: Int? = null,
    var designCount: Int? = null,
    var shareCode: String? = null,
    var user: String? = null,
    var organization: String? = null,
    var permissions: List<String> = arrayListOf(),
    var requestorRole: String? = null,
    var isDirectShare: Boolean? = null,
    var externalId: String? = null,
) : Parcelable {
    /**
     * Returns true only when every field except updatedAt matches, and false for a null argument.
     * For example, two instances that differ only in updatedAt give true, and instances that
     * differ only in name give true with skipName and false without it.
     */
    fun compareChanges(attributes: DamAttributes?, skipName: Boolean = false): Boolean {
        return when {
            attributes == null -> false
            createdAt != attributes.createdAt -> false
            isPublic != attributes.isPublic -> false
            coverUrl != attributes.coverUrl -> false
            coverAspect != attributes.coverAspect -> false
            coverType != attributes.coverType -> false
            coverItemId != attributes.coverItemId -> false
            imageCount != attributes.imageCount -> false
            videoCount != attributes.videoCount -> false
            audioCount != attributes.audioCount -> false
            sfxCount != attributes.sfxCount -> false
            designCount != attributes.designCount -> false
            shareCode != attributes.shareCode -> false
            user != attributes.user -> false
            organization != attributes.organization -> false
            // List equality, so the same permissions in a different order count as a change.
            permissions != attributes.permissions -> false
            requestorRole != attributes.requestorRole -> false
            isDirectShare != attributes.isDirectShare -> false
            externalId != attributes.externalId -> false
            // This is checked after all other fields, so name is the only field that skipName
            // bypasses.
            skipName -> true
            name != attributes.name -> false
            else -> true
        }
    }

    // Nullable primitives and the cover type are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write sequence must match the positional arguments in createFromParcel. A new field
        // has to go into the same slot in both places, or every later read shifts.
        with(parcel) {
            writeString(name)
            // Dates go through Serializable, and a null date needs no separate flag.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes only 0.
            isPublic.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { b ->
                    writeInt(if (b) 1 else 0)
                }
            }
            writeString(coverUrl)
            coverAspect.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { f ->
                    writeFloat(f)
                }
            }
            coverType.let { type ->
                writeInt(if (type == null) 0 else 1)
                // The enum constant's name is written, and valueOf on read throws if no constant
                // with that name exists.
                type?.let { value ->
                    writeString(value.name)
                }
            }
            writeString(coverItemId)
            imageCount.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { no ->
                    writeInt(no)
                }
            }
            videoCount.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { no ->
                    writeInt(no)
                }
            }
            audioCount.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { no ->
                    writeInt(no)
                }
            }
            sfxCount.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { no ->
                    writeInt(no)
                }
            }
            designCount.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { no ->
                    writeInt(no)
                }
            }
            writeString(shareCode)
            writeString(user)
            writeString(organization)
            // Since permissions is non-null, a list is always written, which the non-null
            // assertion on read depends on.
            writeStringList(permissions)
            writeString(requestorRole)
            isDirectShare.let {
                writeInt(if (it == null) 0 else 1)
                it?.let { b ->
                    writeInt(if (b) 1 else 0)
                }
            }
            writeString(externalId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DamAttributes> {
        override fun createFromParcel(parcel: Parcel): DamAttributes {
            // Arguments are positional and follow constructor order. Each flag is read before the
            // value it guards, so a flag of 0 consumes nothing further.
            return DamAttributes(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else CoverType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DamAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DamAttributes> = Creator()
    }
}
