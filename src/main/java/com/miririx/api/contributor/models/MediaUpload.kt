/*
 * Adds optional server metadata to the base upload and derives ids from it. The id prefers a
 * positive local id, then the numeric server id, and -1 means neither is usable.
 */
package com.miririx.api.contributor.models

import android.text.TextUtils
import o.kw3

abstract class MediaUpload(localSourceFileName: String? = null, accountId: Long = 0) :
    kw3(localSourceFileName, accountId) {
    var metadata: MediaUploadMetadata? = null

    /**
     * Text form of the server id, or "-1" when metadata or its id is null.
     */
    val serverIdString: String
        get() = metadata?.id ?: "-1"

    // A leading letter prefix is dropped before the numeric part is parsed.
    val serverIdLong: Long
        get() =
            metadata
                ?.id
                .orEmpty()
                .let {
                    if (it.isNotBlank() && it[0].isLetter()) {
                        return@let it.substring(1)
                    }
                    it
                }.takeIf {
                    // Example: "a123" drops "a" and parses to 123, while "ab12" keeps "b12", fails
                    // the digit check and gives -1.
                    it.isNotEmpty() && TextUtils.isDigitsOnly(it)
                }?.toLong()
                ?: -1L

    open val id: Long
        get() {
            val localId: Long = localId
            // A local id of zero or below counts as unset.
            if (localId > 0) {
                return localId
            }

            val serverId = metadata?.id
            if (serverId.isNullOrBlank()) {
                return -1L
            }
            return serverIdLong
        }

    override fun toString(): String = "Media(metadata=$metadata)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaUpload) return false
        // Both the base state and the metadata must match, and hashCode mixes the same two parts.
        if (!super.equals(other)) return false

        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }
}
