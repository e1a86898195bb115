/*
 * Holds requested media IDs; toString joins them with commas, as "a,b".
 */
package com.miririx.api.contributor.models

data class UploadEventListRequest(val mediaIds: List<String>) {
    override fun toString(): String {
        return mediaIds.joinToString(",")
    }
}
