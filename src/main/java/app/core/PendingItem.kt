/*
 * PendingItem holds a row's fields plus a mutable selection flag. PendingMediaItem builds one from
 * a MediaUiItem and takes the description and 480 preview URL only when the media is an
 * UploadableMedia.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum

/** A row of the pending-review list. */
open class PendingItem(
    val id: String,
    val description: String?,
    val imageUrl: String,
    val mediaType: MediaTypeEnum?,
    var isSelected: Boolean
) {
    val mediaId: String get() = id
}

class PendingMediaItem(id: String, description: String?, imageUrl: String?, mediaType: MediaTypeEnum?, isSelected: Boolean) :
    PendingItem(id, description, imageUrl.orEmpty(), mediaType, isSelected) {
    /**
     * A null item id becomes empty; for media that is not an UploadableMedia, the description and
     * image URL are missing.
     */
    constructor(item: MediaUiItem, isSelected: Boolean) : this(
        item.id.orEmpty(), (item.media as? UploadableMedia)?.description, (item.media as? UploadableMedia)?.preview480Url,
        item.media.type, isSelected
    )
}
