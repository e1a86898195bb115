/*
 * Checks a nullable MediaType for VIDEO, with null giving false; @JvmStatic lets Java call it
 * without INSTANCE.
 */
package app.core

object MediaTypes {
    @JvmStatic
    fun isVideo(mediaType: MediaType?): Boolean = mediaType == MediaType.VIDEO
}
