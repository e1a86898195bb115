/*
 * Holds one queued upload as stored. A row records upload progress, local and server file names
 * and URLs, the metadata to submit, timestamps, the owning user and the last upload error. The
 * getters after the constructor expose the same fields under the names other code uses.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.MiniRelease
import java.util.Date

/** One row of upload_media. */
data class MediaUploadEntity(
    val id: Int,
    val metadataState: Int?,
    val uploadState: MediaUploadProgressEnum?,
    val displayFilename: String?,
    val serverId: String?,
    val localFilename: String?,
    val localThumbFilename: String?,
    val isFileSizeTooSmall: Boolean,
    val serverUrl: String?,
    val thumbUrl: String?,
    val type: MediaTypeEnum?,
    val categories: List<Category>?,
    val keywords: List<String>?,
    val description: String?,
    val isAdult: Boolean?,
    val isEditorial: Boolean?,
    val isIllustration: Boolean?,
    val releases: List<MiniRelease>?,
    val watermarkPlacement: Int?,
    val dateCreated: Date?,
    val dateModified: Date?,
    val userId: Long,
    val uploadError: UploadsErrorEnum?
) {
    /**
     * The stored id is an Int; this widens it to the Long that the MediaUploadDao methods take.
     */
    val localId: Long get() = id.toLong()
    val displayFileName: String? get() = displayFilename
    val localFileName: String? get() = localFilename
    val localThumbFileName: String? get() = localThumbFilename
    val isFileSizeError: Boolean get() = isFileSizeTooSmall
    val uploadUrl: String? get() = serverUrl
    val uploadErrorState: UploadsErrorEnum? get() = uploadError
    val mediaType: MediaTypeEnum? get() = type
    /**
     * Returns the owning user id as the accountId that the DAO's forwarding methods expect.
     */
    val accountId: Long get() = userId
}
