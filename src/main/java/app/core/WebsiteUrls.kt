/*
 * Builds page URLs for a search, a video and explore; the video's extension and id may be null.
 */
package app.core

/** The consumer website's pages the app links to. */
interface WebsiteUrls {
    fun buildSearchUrl(searchKeyword: String): String

    fun buildVideoUrl(extension: String?, mediaId: String?): String

    fun buildExploreUrl(): String
}
