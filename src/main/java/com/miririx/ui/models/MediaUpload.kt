package com.miririx.ui.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.miririx.common.CommonShutterstockApplication
import app.core.Derived
import app.core.PathUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum
import java.io.File

/**
 * Represents all data required by the Uploads about a file or a media item while uploading
 */
@Instrumented
abstract class MediaUpload : Parcelable, Cloneable {
    var uploadError: Throwable? = null
    var uploadErrorState: UploadsErrorEnum? = null


    /** Id generated locally for an upload item.  */
    var localId: Long = 0

    var accountId: Long = 0

    /** Individual state of an upload.  */
    var uploadState: MediaUploadProgressEnum? = MediaUploadProgressEnum.NOT_STARTED

    /** File name shown to the user.  */
    var displayFileName: String? = null

    /** Local file selected by the user.  */
    var localSourceFileName: String? = null

    /** Local file name of the file moved into our storage for uploading.  */
    var localFileName: String? = null

    /** Local file name of the thumbnail.  */
    var localThumbFileName: String? = null

    /** URL to upload the media to.  */
    var uploadUrl: String? = null


    /** Upload progress percentage.  */
    var uploadPercentage: Double = 0.0


    var length: Long = 0

    /**
     * Volatile so a cancel set from one thread is seen by an upload loop running on another.
     */
    @Volatile
    var isCancelled: Boolean = false

    abstract var metadata: MediaUploadMetadata

    /** Common access to the most generic media type  */
    abstract val mediaType: MediaTypeEnum

    /**
     * Used by the Parcel constructor, which then overwrites every parceled field.
     */
    constructor() : this(null, 0L)

    /**
     * Create a new MediaUpload. This can be preloaded until user submits them for upload.
     *
     * @param localSourceFileName [String]
     * @param accountId [Long]
     */
    constructor(localSourceFileName: String?, accountId: Long) {
        this.localSourceFileName = localSourceFileName
        this.accountId = accountId
    }

    /**
     * The clone is shallow, so the copy shares uploadError and the metadata object with the
     * source.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    open fun getId(): Long {
        return localId
    }


    /**
     * Callers that need a non-null state get NOT_STARTED when uploadState is null, matching the
     * field's default.
     */
    fun getSafeUploadState(): MediaUploadProgressEnum {
        return uploadState ?: MediaUploadProgressEnum.NOT_STARTED
    }

    abstract val serverIdString: String?

    abstract val serverIdLong: Long

    abstract val thumbUrl: String?

    abstract val thumb480Url: String?

    /** Common access to the most generic metadata field  */
    abstract val title: String?

    /** Common access to the most generic metadata field  */
    abstract val description: String?

    /** Common access to the most generic metadata field  */
    abstract val keywordCount: Int

    /** Common access to the most generic metadata field  */
    abstract val categoryCount: Int

    @Derived
    fun getLocalFileFullPath(): String {
        val context: Context = CommonShutterstockApplication.getInstance()
        return getFilesFullPath(context, localFileName)
    }

    fun getFilesFullPath(context: Context, fileName: String?): String {
        val file = context.filesDir
        // normalize is followed by a plain concatenation, so a leading slash on fileName or a
        // trailing one on the path can give "//", which is then collapsed. A null fileName
        // produces the literal text "null" at the end of the path.
        return (PathUtils.normalize(file.absolutePath) + fileName).replace("//", "/")
    }

    @Derived
    fun getLocalThumbFileFullPath(): String {
        val context: Context = CommonShutterstockApplication.getInstance()
        return getLocalThumbFileFullPath(context)
    }

    fun getLocalThumbFileFullPath(context: Context): String {
        return getFilesFullPath(context, localThumbFileName)
    }

    fun isLocalThumbExist(): Boolean {
        // With no thumbnail name set this returns false without touching the disk.
        return localThumbFileName?.let { File(getLocalThumbFileFullPath()).exists() } ?: false
    }

    /**
     * uploadErrorState and metadata are left out, so two uploads that differ only in those fields
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaUpload) return false

        val that = other

        if (localId != that.localId) return false
        if (accountId != that.accountId) return false
        if (uploadState != that.uploadState) return false
        if (displayFileName != that.displayFileName) return false
        if (localSourceFileName != that.localSourceFileName) return false
        if (localFileName != that.localFileName) return false
        if (localThumbFileName != that.localThumbFileName) return false
        if (uploadUrl != that.uploadUrl) return false
        // Throwable does not override equals, so this compares error instances by identity.
        if (uploadError != that.uploadError) return false
        if (uploadPercentage != that.uploadPercentage) return false
        if (length != that.length) return false
        return isCancelled == that.isCancelled
    }

    /**
     * Uses the same fields as equals, combined with the usual 31 multiplier. Long fields are
     * folded to an int by XORing the high word into the low word.
     */
    override fun hashCode(): Int {
        var result = (localId xor (localId ushr 32)).toInt()
        result = 31 * result + (accountId xor (accountId ushr 32)).toInt()
        result = 31 * result + (if (uploadState != null) uploadState.hashCode() else 0)
        result = 31 * result + (if (displayFileName != null) displayFileName.hashCode() else 0)
        result = 31 * result + (if (localSourceFileName != null) localSourceFileName.hashCode() else 0)
        result = 31 * result + (if (localFileName != null) localFileName.hashCode() else 0)
        result = 31 * result + (if (localThumbFileName != null) localThumbFileName.hashCode() else 0)
        result = 31 * result + (if (uploadUrl != null) uploadUrl.hashCode() else 0)
        result = 31 * result + (if (uploadError != null) uploadError.hashCode() else 0)
        result = 31 * result + uploadPercentage.hashCode()
        result = 31 * result + (length xor (length ushr 32)).toInt()
        result = 31 * result + isCancelled.hashCode()
        return result
    }

    /**
     * Creates a MediaUpload object from a Parcel
     *
     * @param parcel [Parcel]
     */
    constructor(parcel: Parcel) : this() {
        // Reads must keep the same order and types as writeToParcel. uploadError, uploadErrorState
        // and metadata are not parceled at all.
        localId = parcel.readLong()
        accountId = parcel.readLong()

        val stateOrdinal = parcel.readInt()
        // -1 marks a null state. Any other value is used as an index into entries, so reordering
        // MediaUploadProgressEnum changes which state gets restored.
        uploadState = if (stateOrdinal == -1) null else MediaUploadProgressEnum.entries[stateOrdinal]


        displayFileName = parcel.readString()
        localSourceFileName = parcel.readString()
        localFileName = parcel.readString()
        localThumbFileName = parcel.readString()
        uploadUrl = parcel.readString()
        uploadPercentage = parcel.readDouble()
        length = parcel.readLong()
        // Written as a single byte, 1 for true and 0 for false.
        isCancelled = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(localId)
        dest.writeLong(accountId)

        // The ordinal is stored here, not the name, so this stays in step with the read side only
        // while the enum's order is unchanged.
        dest.writeInt(if (uploadState != null) uploadState!!.ordinal else -1)


        dest.writeString(displayFileName)
        dest.writeString(localSourceFileName)
        dest.writeString(localFileName)
        dest.writeString(localThumbFileName)
        dest.writeString(uploadUrl)
        dest.writeDouble(uploadPercentage)
        dest.writeLong(length)
        dest.writeByte((if (isCancelled) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val INVALID_ID: Long = -1
    }
}
