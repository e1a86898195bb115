package app.core

import com.miririx.ui.enums.MediaTypeEnum

/** A row of the pending-review list. */
open class PendingItem(
    val id: String,
    val description: String?,
    val thumbUrl: String?,
    val mediaType: MediaTypeEnum?,
    var isSelected: Boolean
) {
    val mediaId: String get() = id
}

class PendingMediaItem(id: String, description: String?, thumbUrl: String?, mediaType: MediaTypeEnum?, isSelected: Boolean) :
    PendingItem(id, description, thumbUrl, mediaType, isSelected) {
    constructor(item: MediaUiItem, isSelected: Boolean) : this(
        item.id.orEmpty(), (item.media as? UploadableMedia)?.description, (item.media as? UploadableMedia)?.preview480Url,
        item.media.type, isSelected
    )
}
