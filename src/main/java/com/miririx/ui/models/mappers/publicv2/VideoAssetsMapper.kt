/*
 * Builds UI video assets from the API model, in one direction only. The four video sizes go
 * through VideoSizeDetailsMapper. The JPG thumbnail and preview go through the local ImageSize
 * extension. The MP4 and WebM variants are wrapped as Url.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.api.publicv2.models.ImageSize
import com.miririx.ui.models.Url
import com.miririx.ui.models.VideoAssets

object VideoAssetsMapper {
    fun com.miririx.api.publicv2.models.VideoAssets.toUiModel(): VideoAssets {
        // The arguments are positional and must match the constructor order. Size and JPG fields
        // become null when absent, but each Url wrapper is always created, holding a null url when
        // its source is missing.
        return VideoAssets(
                with(VideoSizeDetailsMapper) { uhd?.toUiModel() },
                with(VideoSizeDetailsMapper) { hd?.toUiModel() },
                with(VideoSizeDetailsMapper) { sd?.toUiModel() },
                with(VideoSizeDetailsMapper) { web?.toUiModel() },
                thumbJpg?.toUiModel(),
                Url(thumbMp4?.url),
                Url(thumbWebm?.url),
                previewJpg?.toUiModel(),
                Url(previewMp4?.url),
                Url(previewWebm?.url))
    }

    /**
     * The UI ImageSize is written out in full because the imported name refers to the API class.
     */
    fun ImageSize.toUiModel(): com.miririx.ui.models.ImageSize {
        return com.miririx.ui.models.ImageSize(width, height, url)
    }
}
