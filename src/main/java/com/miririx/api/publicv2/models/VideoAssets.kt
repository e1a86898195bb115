/*
 * Holds the renditions of one video, from 4k down to web, plus jpg stills and short mp4 and webm
 * clips for the thumbnail and the preview. Shared code reaches only the two jpg stills through
 * getSize and setSize, by ImageSource key; the other fields are read directly.
 */
package com.miririx.api.publicv2.models

import app.core.Assets
import app.core.PublicVideoImageSizeType as AssetSizeType
import app.core.ImageSource
import com.google.gson.annotations.SerializedName

data class VideoAssets(
    @SerializedName("4k") var uhd: VideoSizeDetails? = null,
    @SerializedName("hd") var hd: VideoSizeDetails? = null,
    @SerializedName("sd") var sd: VideoSizeDetails? = null,
    @SerializedName("web") var web: VideoSizeDetails? = null,
    @SerializedName("thumb_jpg") var thumbJpg: ImageSize? = null,
    @SerializedName("thumb_mp4") var thumbMp4: Url? = null,
    @SerializedName("thumb_webm") var thumbWebm: Url? = null,
    @SerializedName("preview_jpg") var previewJpg: ImageSize? = null,
    @SerializedName("preview_mp4") var previewMp4: Url? = null,
    @SerializedName("preview_webm") var previewWebm: Url? = null

): Assets {
    /**
     * Keys of any other ImageSource type give null; THUMB gives thumbJpg and PREVIEW gives
     * previewJpg.
     */
    override fun getSize(sizeType: ImageSource): ImageSize? {
        return if (sizeType is AssetSizeType) {
            when (sizeType) {
                AssetSizeType.THUMB -> thumbJpg
                AssetSizeType.PREVIEW -> previewJpg
            }
        }
        else null
    }

    /**
     * Replaces the matching jpg still; a key of any other ImageSource type is ignored without
     * error.
     */
    override fun setSize(sizeType: ImageSource, size: ImageSize) {
        if (sizeType is AssetSizeType) {
            when (sizeType) {
                AssetSizeType.THUMB -> thumbJpg = size
                AssetSizeType.PREVIEW -> previewJpg = size
            }
        }
    }

}
