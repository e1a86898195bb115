/*
 * Describes one size option of an image as a mutable parcelable value that implements
 * MediaSizeDetails. The interface getters read the image-specific enum fields and return -1 or an
 * empty string when those fields are unset.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.NamedFileType
import app.core.SizeType
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeFormatTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSizeDetails(
    override var height: Int = 0,
    override var width: Int = 0,
    override var fileSize: Long = 0,
    override var displayName: String? = null,
    var dpi: Int = 0,
    var format: ImageFileTypeEnum? = null,
    override var isLicensable: Boolean = false,
    var size: ImageSizeTypeEnum? = null,
    override var sizeFormat: ImageSizeFormatTypeEnum? = null
) : MediaSizeDetails<ImageSizeFormatTypeEnum>, Parcelable {

    override fun getFileFormat(): NamedFileType? {
        return format
    }

    override fun getSizeType(): SizeType? {
        return size
    }

    override fun getDisplayNameResourceId(): Int {
        return size?.displayNameResourceId ?: -1
    }

    /**
     * Derived from the data-class hashCode over all constructor fields, so changing any var
     * changes the id, and equal sizes share one id.
     */
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override fun getFormatName(): String {
        return format?.getName() ?: ""
    }

    /**
     * Calls the default implementation from MediaSizeDetails.
     */
    override fun getLargestSide(): Int {
        return super<MediaSizeDetails>.getLargestSide();
    }
}
