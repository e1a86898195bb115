/*
 * Wraps media in a preview selector; the mapper returns null for null media.
 */
package app.core

import com.miririx.ui.enums.ImageSizeTypeEnum
import app.core.CollectionMedia as ApiMedia

/** A media item as its contributor's own files hold it: previews of 450 and 1000 pixels. */
class ContributorMedia(val media: ApiMedia) {
    /** The smaller preview when it covers the width shown, else the larger one. */
    fun imageSource(width: Int): ImageSource =
        if (width <= ImageSizeTypeEnum.PREVIEW_450.largeSidePx) ImageSizeTypeEnum.PREVIEW_450 else ImageSizeTypeEnum.PREVIEW_1000
}

object ContributorMediaMapper {
    fun toContributorMedia(media: ApiMedia?): ContributorMedia? = media?.let { ContributorMedia(it) }
}
