package app.core

import com.miririx.ui.models.Media

/** A media item as a pending-review row reads it. */
class MediaUiItem(val media: Media) {
    val id: String? get() = media.id
}

typealias MediaReviewFilter = MediaStatus
