/*
 * Holds a video's optional renditions (four size tiers, plus thumbnail and preview stills and
 * clips) as a parcelable bundle behind MediaAssets. getSize and setSize route a
 * VideoImageSizeTypeEnum to the JPEG thumbnail or preview field, and the licensable list is
 * rebuilt from the current fields on every read.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.interfaces.MediaAssets
import app.core.ImageSource
import com.miririx.ui.enums.VideoImageSizeTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAssets(
    var uhd: VideoSizeDetails? = null,
    var hd: VideoSizeDetails? = null,
    var sd: VideoSizeDetails? = null,
    var web: VideoSizeDetails? = null,

    // Video thumbnails
    var thumbJpg: ImageSize? = null,
    var thumbMp4: Url? = null,
    var thumbWebm: Url? = null,

    // Video Preview format
    var previewJpg: ImageSize? = null,
    var previewMp4: Url? = null,
    var previewWebm: Url? = null
) : MediaAssets, Parcelable {

    /**
     * Ordered web, sd, hd, uhd with null tiers dropped, so only hd and sd set yields [sd, hd].
     */
    @IgnoredOnParcel
    private val videoSizeDetailsList: List<VideoSizeDetails>
        get() = listOfNotNull(web, sd, hd, uhd)

    @IgnoredOnParcel
    val licensableVideoSizeDetailsList: List<VideoSizeDetails>
        get() = videoSizeDetailsList.filter {
            // A tier flagged licensable but with no format is still excluded, as is LOWRES_MPEG.
            it.isLicensable && (it.sizeFormat != null) && (it.sizeFormat != VideoSizeFormatTypeEnum.LOWRES_MPEG)
        }

    override fun getSize(imageSizeType: ImageSource): ImageSize? {
        // Any other ImageSource kind yields null rather than failing.
        if (imageSizeType !is VideoImageSizeTypeEnum) return null
        return when (imageSizeType) {
            VideoImageSizeTypeEnum.THUMB -> thumbJpg
            VideoImageSizeTypeEnum.PREVIEW -> previewJpg
        }
    }

    override fun setSize(imageSizeType: ImageSource, imageSize: ImageSize?) {
        // Other ImageSource kinds leave both JPEG fields unchanged.
        if (imageSizeType !is VideoImageSizeTypeEnum) return
        when (imageSizeType) {
            VideoImageSizeTypeEnum.THUMB -> thumbJpg = imageSize
            VideoImageSizeTypeEnum.PREVIEW -> previewJpg = imageSize
        }
    }
}
