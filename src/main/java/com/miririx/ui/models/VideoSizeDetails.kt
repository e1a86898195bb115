/*
 * Describes one selectable video size: its dimensions, file size, names, resolution, frame rate,
 * file format and size format. It answers MediaSizeDetails queries from those fields and
 * round-trips through a Parcel. writeToParcel and createFromParcel must handle the same fields in
 * the same order. Each nullable enum travels as a presence flag followed by its constant name.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.NamedFileType
import app.core.SizeType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum

@Instrumented
data class VideoSizeDetails(
    override var height: Int = 0,
    override var width: Int = 0,
    override var fileSize: Long = 0,
    var name: String? = null,
    var internalName: String? = null,
    override var displayName: String? = null,
    var resolution: VideoSizeTypeEnum? = null,
    var fps: Float = 0.toFloat(),
    var format: VideoFileTypeEnum? = null,
    override var sizeFormat: VideoSizeFormatTypeEnum? = null,
    override var isLicensable: Boolean = false
) : MediaSizeDetails<VideoSizeFormatTypeEnum>, Parcelable {

    override fun getFileFormat(): NamedFileType? {
        return format
    }

    override fun getSizeType(): SizeType? {
        return resolution
    }

    /**
     * A null resolution yields -1 instead of a resource id, so callers must check for that value
     * before using it as a resource.
     */
    override fun getDisplayNameResourceId(): Int {
        return resolution?.displayNameResourceId ?: -1
    }

    /**
     * The data class hashCode covers every constructor property, so the id changes whenever any
     * var changes, and equal instances share one id.
     */
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    /**
     * The size type is taken from sizeFormat, not from resolution, so these can disagree.
     */
    fun getSizeFormatType(): VideoSizeTypeEnum? {
        return sizeFormat?.size
    }

    override fun getFormatName(): String {
        return format?.getName() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.height)
        dest.writeInt(this.width)
        dest.writeLong(this.fileSize)
        dest.writeString(this.name)
        dest.writeString(this.internalName)
        dest.writeString(this.displayName)
        // Writes 0 alone for null, or 1 then the enum name; for example, a null resolution adds
        // only the int 0 before fps.
        if (this.resolution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.resolution!!.name)
        }
        dest.writeFloat(this.fps)
        if (this.format == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.format!!.name)
        }
        if (this.sizeFormat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.sizeFormat!!.name)
        }
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (this.isLicensable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoSizeDetails> {
        /**
         * Reads fields in the exact order writeToParcel wrote them. valueOf throws if a written
         * name matches no current constant.
         */
        override fun createFromParcel(`in`: Parcel): VideoSizeDetails {
            return VideoSizeDetails(
                height = `in`.readInt(),
                width = `in`.readInt(),
                fileSize = `in`.readLong(),
                name = `in`.readString(),
                internalName = `in`.readString(),
                displayName = `in`.readString(),
                resolution = if (`in`.readInt() == 0) null else VideoSizeTypeEnum.valueOf(`in`.readString()!!),
                fps = `in`.readFloat(),
                format = if (`in`.readInt() == 0) null else VideoFileTypeEnum.valueOf(`in`.readString()!!),
                sizeFormat = if (`in`.readInt() == 0) null else VideoSizeFormatTypeEnum.valueOf(`in`.readString()!!),
                isLicensable = `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoSizeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
