/*
 * Describes a catalog media item beyond its upload data: its contributor, its keyword and release
 * lists, and its related, similar and same-model media.
 */
package app.core

import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Media

interface CatalogItem : UploadableMedia {
    val contributor: Contributor?
    val keywords: List<String>?
    val releases: List<String>?
    val sameModel: List<Media>
    val previewVideoUrl: String
    val relatedMedia: List<Media>
    val similarMedia: List<Media>
}
