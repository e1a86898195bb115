package app.core

import com.miririx.ui.interfaces.MediaPreview
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Media
import java.util.Date

interface CatalogItem : MediaPreview {
    val addedDate: Date?
    val description: String?
    val contributor: Contributor?
    val keywords: List<String>?
    val releases: List<String>?
    val sameModel: List<Media>
    val originalFileName: String?
    val uploadId: String?
    val previewVideoUrl: String
    val relatedMedia: List<Media>
    val similarMedia: List<Media>
}
