/*
 * Wraps a Media for a pending-review row and aliases MediaStatus as the review filter type. It
 * also decides whether a Hadron media item can still be edited.
 */
package app.core

import com.miririx.ui.models.Media

/** A media item as a pending-review row reads it. */
class MediaUiItem(val media: Media) {
    val id: String? get() = media.id
}

typealias MediaReviewFilter = MediaStatus

/**
 * True only for a Hadron that has an uploadId and whose review status is not APPROVED. A null
 * hadronStatusInfo counts as not approved, so a Hadron with an uploadId and no status info is
 * editable. A null receiver or a non-Hadron gives false.
 */
fun Media?.isHadronEditable(): Boolean =
    (this as? Hadron)?.let { it.hadronStatusInfo?.reviewStatus != com.miririx.ui.enums.MediaStatusEnum.APPROVED && it.uploadId != null } ?: false
