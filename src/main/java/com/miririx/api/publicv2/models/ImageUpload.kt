/*
 * Upload model that adds a replaceable metadata record to the inherited base state and derives ids
 * from that metadata each time they are read. A positive local id wins; otherwise the server id
 * string in metadata is parsed, and -1 means there is no usable id. Equality and hashing extend
 * the superclass result with the metadata value.
 */
package com.miririx.api.publicv2.models

import android.text.TextUtils
import o.kw3

/**
 * Model class for Image upload. This should contain Upload specific fields & other details.
 */
class ImageUpload constructor(
    localSourceFileName: String? = null,
    accountId: Long = 0
) : kw3(localSourceFileName, accountId) {

    override val id: Long
        get() {
            if (localId > 0) {
                return localId
            }
            if (!metadata.id.isNullOrEmpty()) {
                return serverIdLong
            }
            return -1L
        }

    val serverIdLong: Long
        get() {
            if (!metadata.id.isNullOrEmpty()) {
                var textId = metadata.id!!
                // Drop a leading letter prefix before parsing the numeric id
                if (Character.isLetter(textId[0])) {
                    textId = textId.substring(1)
                }

                // Example: "A123" becomes "123" and returns 123, while "A12b" or a lone "A" fails
                // this check and returns -1.
                if (!TextUtils.isEmpty(textId) && TextUtils.isDigitsOnly(textId)) {
                    return textId.toLong()
                }
            }
            return -1L
        }

    val serverIdString: String
        get() {
            // Returns the raw id with any letter prefix kept, unlike serverIdLong.
            if (!metadata.id.isNullOrEmpty()) {
                return metadata.id!!
            }
            return "-1"
        }

    var metadata: ImageUploadMetadata = ImageUploadMetadata()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUpload) return false
        if (!super.equals(other)) return false

        return metadata == other.metadata
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }
}
