/*
 * Holds a reverse image search query made of an image file path, optional raw file bytes, and
 * paging that defaults to page 1 with 50 per page. hashCode hashes the array's contents to match
 * equals, so requests that are equal always share a hash.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReverseImageSearchRequest(
    val imageFilePath: String,
    val fileContents: ByteArray? = null,
    val page: Int = 1,
    val perPage: Int = 50
) {

    // Compares the file contents by value rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseImageSearchRequest) return false

        if (imageFilePath != other.imageFilePath) return false
        // Two null byte arrays count as equal, but a null array never equals a non-null one.
        if (fileContents != null) {
            if (other.fileContents == null) return false
            if (!fileContents.contentEquals(other.fileContents)) return false
        } else if (other.fileContents != null) return false
        if (page != other.page) return false
        return perPage == other.perPage
    }

    override fun hashCode(): Int {
        var result = imageFilePath.hashCode()
        result = 31 * result + (fileContents?.contentHashCode() ?: 0)
        result = 31 * result + page
        result = 31 * result + perPage
        return result
    }
}
