/*
 * Models one media upload on the device: local file names, owning account, workflow state,
 * progress, cancellation and error, plus metadata that a subclass supplies. Every server-id helper
 * starts from metadata.id. serverIdString turns null into "-1", serverIdLong strips one leading
 * letter and parses the digits, and getId prefers a positive localId. equals and hashCode ignore
 * metadata and mediaType, so they compare only local upload state.
 */
package com.miririx.api.common.models

import android.text.TextUtils
import com.miririx.common.CommonShutterstockApplication
import app.core.PathUtils
import app.core.MediaType
import app.core.WorkflowState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class MediaUpload<MetaType : MediaUploadMetadata>(
    var localSourceFileName: String? = null,
    var accountId: Long = 0L,
) {
    var localId: Long = 0L
	abstract var metadata: MetaType
    var uploadState: WorkflowState? = WorkflowState.NOT_STARTED
    var displayFileName: String? = null
    var localFileName: String? = null
    var localThumbFileName: String? = null
    var uploadUrl: String? = null
	abstract val mediaType: MediaType
	var uploadPercentage = 0.0
    var length = 0L
    // Set when this upload has been cancelled.
    @Volatile
    var isCancelled = false
    var uploadError: Throwable? = null

    /**
     * Every compared field is mutable, so changing one while the upload sits in a hash-based set
     * or map leaves it stored under a stale hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaUpload<*>) return false

        if (localId != other.localId) return false
        if (accountId != other.accountId) return false
        if (uploadState != other.uploadState) return false
        if (displayFileName != other.displayFileName) return false
        if (localSourceFileName != other.localSourceFileName) return false
        if (localFileName != other.localFileName) return false
        if (localThumbFileName != other.localThumbFileName) return false
        if (uploadUrl != other.uploadUrl) return false
        if (uploadError != other.uploadError) return false
        if (uploadPercentage != other.uploadPercentage) return false
        if (length != other.length) return false
        if (isCancelled != other.isCancelled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + (uploadState?.hashCode() ?: 0)
        result = 31 * result + (displayFileName?.hashCode() ?: 0)
        result = 31 * result + (localSourceFileName?.hashCode() ?: 0)
        result = 31 * result + (localFileName?.hashCode() ?: 0)
        result = 31 * result + (localThumbFileName?.hashCode() ?: 0)
        result = 31 * result + (uploadUrl?.hashCode() ?: 0)
        result = 31 * result + (uploadError?.hashCode() ?: 0)
        result = 31 * result + uploadPercentage.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + isCancelled.hashCode()
        return result
    }

    /**
     * Server id prefixed with "F" for videos and "P" for other media, unless already prefixed.
     */
    fun getApiId(): String =
        if (mediaType == MediaType.VIDEO) {
            // Id "123" becomes "F123" for video, and "F123" is kept as it is. Every non-video
            // type, null included, gets "P" in the same way. A null id gives "F-1" or "P-1".
            if (!serverIdString.startsWith("F")) {
                "F$serverIdString"
            } else {
                serverIdString
            }
        } else {
            if (!serverIdString.startsWith("P")) {
                "P$serverIdString"
            } else {
                serverIdString
            }
        }

    /**
     * Server id prefixed with "U" when it starts with a digit.
     */
    fun getCorrectedServerId(): String
		= if (serverIdString.firstOrNull()?.isDigit() == true) "U$serverIdString" else serverIdString

    fun getId(): Long =
        when {
            localId > 0L -> {
                localId
            }
            // A blank id yields INVALID_ID. A non-blank, non-numeric id such as "abc" reaches
            // serverIdLong, which also returns -1.
            metadata.id.isNullOrBlank() -> {
                INVALID_ID
            }
            else -> {
                serverIdLong
            }
        }

    val localFileFullPath get() = getFilesFullPath(localFileName)

    /**
     * The name is appended straight after the normalized files directory, and the replace
     * collapses a doubled slash where the two meet.
     */
    fun getFilesFullPath(fileName: String?) =
        "${PathUtils.normalize(CommonShutterstockApplication.getInstance().filesDir.absolutePath)}$fileName".replace("//", "/")

    /**
     * "P123" and "123" both give 123. "AB12" loses only the "A", so it gives -1. A run of digits
     * beyond Long range makes toLong throw.
     */
    val serverIdLong: Long
        get() {
            var id: String = metadata.id ?: ""
            if (id.isNotBlank()) {
                if (id[0].isLetter()) {
                    id = id.substring(1)
                }
                // TextUtils.isDigitsOnly returns true for an empty string, so without the
                // emptiness check an id of just "P" would reach toLong and throw.
                if (id.isNotEmpty() && TextUtils.isDigitsOnly(id)) {
                    return id.toLong()
                }
            }
            return -1
        }

    val serverIdString: String
        get() = metadata.id ?: "-1"

    companion object {
        const val INVALID_ID = -1L

		private const val THUMB_FILE_FORMAT = "%s_thumb_%s"
		
        private const val ID_LENGTH = 15

        /**
         * Splits after the first ID_LENGTH characters, so "123456789012345photo.jpg" becomes
         * "123456789012345_thumb_photo.jpg". A shorter name makes substring throw; the throw is
         * caught and null is returned, as for null or empty input.
         */
        fun generateThumbFileName(localFileName: String?): String? {
            try {
                if (localFileName == null || localFileName.isEmpty()) return null
                val start = localFileName.take(ID_LENGTH)
				return String.format(THUMB_FILE_FORMAT, start, localFileName.substring(ID_LENGTH))
            } catch (t: Throwable) {
                // noop
            }
            return null
        }
    }
}
