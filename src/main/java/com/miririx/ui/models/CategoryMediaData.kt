/*
 * Bundles a Category with an optional thumbnail resource id and media type, and converts that
 * bundle into filter options or into a Parcel and back. Each nullable field is written as an int
 * flag, 0 for absent and 1 for present, followed by its value only when present. The Parcel
 * constructor reads the same flags and values in the same order, so both sides must change
 * together.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum
import app.core.Identifiable

data class CategoryMediaData(
    var category: Category? = null,
    var thumbResourceId: Int? = null,
    var mediaType: MediaTypeEnum? = null
) : Parcelable, Identifiable {

    fun getImageResId(): Int = thumbResourceId ?: -1

    fun getName(): String = category?.name ?: ""

    fun getResourceId(): Int = category?.resId ?: -1

    fun toFilterOptions(): FilterOptions? {
        return when (mediaType) {
            MediaTypeEnum.IMAGE -> ImageFilterOptions().apply {
                // Requires category to be non-null whenever mediaType is IMAGE or VIDEO, since the
                // non-null assertion throws otherwise.
                categories = listOf(category!!)
            }

            MediaTypeEnum.VIDEO -> VideoFilterOptions().apply {
                categories = listOf(category!!)
            }

            else -> null
        }
    }

    override val itemId: Long get() {
        // Falls back to -1 when there is no category or its id is null.
        return category?.id?.hashCode()?.toLong() ?: -1L
    }

    constructor(parcel: Parcel) : this(
        category = parcel.run {
            if (readInt() == 0) null else Category.CREATOR.createFromParcel(this)
        },
        thumbResourceId = parcel.run {
            if (readInt() == 0) null else readInt()
        },
        mediaType = parcel.run {
            // The media type travels by its enum name, and valueOf throws if the name read back
            // matches no constant.
            if (readInt() == 0) null else MediaTypeEnum.valueOf(readString()!!)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category?.writeToParcel(dest, flags)
        }
        if (thumbResourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbResourceId?.let { dest.writeInt(it) }
        }
        if (mediaType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(mediaType?.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryMediaData> {
        override fun createFromParcel(parcel: Parcel): CategoryMediaData {
            return CategoryMediaData(parcel)
        }

        override fun newArray(size: Int): Array<CategoryMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
