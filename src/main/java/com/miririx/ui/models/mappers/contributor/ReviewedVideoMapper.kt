/*
 * Turns an API ReviewedVideo into the UI ReviewedVideo through one extension function. It first
 * builds a VideoAssets from the size variants and preview URLs. It then strips the footage id
 * prefix and builds the UI model, using defaults for missing values instead of failing.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.ImageSize
import com.miririx.ui.models.Url
import com.miririx.ui.models.VideoAssets
import com.miririx.ui.models.mappers.studio.ContributorMapper
import com.miririx.ui.models.mappers.studio.VideoSizeDetailsMapper
import app.core.AspectRatioParser

@Instrumented
object ReviewedVideoMapper {
    fun com.miririx.api.contributor.models.ReviewedVideo.toUiModel(): com.miririx.ui.models.ReviewedVideo {
        // Each size slot prefers the original rendition and falls back to the MPEG one when the
        // original is absent; vs480 is filled from the 4K sizes.
        val vs480 =
            VideoSizeDetailsMapper.from(this.sizes?.ultraHd4kOriginal ?: this.sizes?.ultraHd4kMpeg)
        val vs1080 = VideoSizeDetailsMapper.from(this.sizes?.hdOriginal ?: this.sizes?.hdMpeg)
        val vsHdMp4 = VideoSizeDetailsMapper.from( this.sizes?.sdOriginal ?: this.sizes?.sdMpeg)
        val vsSdMp4 = VideoSizeDetailsMapper.from( this.sizes?.lowResOriginal ?: this.sizes?.lowResMpeg)
        // These thumbnail and player images carry no dimensions, so width and height are set to 0.
        val gridVideoImage = ImageSize(0, 0, this.thumbImageUrl)
        val gridVideoPreview = Url(this.thumbVideoUrls?.mp4)
        val gridVideoPreviewWebm = Url(this.thumbVideoUrls?.webm)
        val videoPlayer = ImageSize(0, 0, this.thumbnailUrl480)
        val videoPlayerPreview = Url(this.previewVideoUrls?.mp4)
        val videoPlayerPreviewWebm = Url(this.previewVideoUrls?.webm)

        // The arguments are positional, so their order must match the VideoAssets constructor.
        val videoAssets = VideoAssets(
            vs480,
            vs1080,
            vsHdMp4,
            vsSdMp4,
            gridVideoImage,
            gridVideoPreview,
            gridVideoPreviewWebm,
            videoPlayer,
            videoPlayerPreview,
            videoPlayerPreviewWebm,
        )
        // Footage ids carry an "F" prefix on the API side
        var mediaId = this.id ?: ""
        // Only one leading "F" is removed, so "F42" becomes "42", and a null id becomes the empty
        // string.
        if (mediaId.startsWith("F")) {
            mediaId = mediaId.substring(1)
        }
        // Missing values get defaults: aspect is parsed from aspectRatioCommon or else 0f,
        // duration becomes 0, rejection reasons become an empty list and originalFileName an empty
        // string. Duration goes through Float to Long, which drops any fraction, so 12.7 becomes
        // 12. hasModelRelease is true only for MODEL_RELEASED, and addedDate and uploadedDate both
        // come from uploadedDate.
        return com.miririx.ui.models.ReviewedVideo(
            id = mediaId,
            status = MediaStatusEnumMapper.from(this.status),
            addedDate = this.uploadedDate,
            uploadedDate = this.uploadedDate,
            description = this.description,
            contributor = ContributorMapper.from(this.contributor),
            aspect = this.aspectRatioCommon?.let { aspectRatioCommon -> AspectRatioParser.parse(aspectRatioCommon) } ?: 0f,
            aspectRatio = this.aspectRatioCommon,
            isEditorial = this.isEditorial,
            isAdult = this.isAdult,
            hasModelRelease = this.modelReleaseInfo == ModelReleaseInfoEnum.MODEL_RELEASED,
            hasPropertyRelease = this.hasPropertyRelease,
            duration = (this.duration?.toFloat())?.toLong() ?: 0,
            categories = this.categories?.map { Category(it) } as ArrayList<Category>?,
            keywords = this.keywords?.toMutableList(),
            videoAssets = videoAssets,
            releases = this.releases?.toCollection(ArrayList<String>()) as ArrayList<String>?,
            isFootageSelect = this.isFootageSelect,
            rejectionReasons =
                this.rejectionReasons?.map {
                    // Only the reason text is carried into each UI rejection reason.
                    com.miririx.ui.models.MediaRejectionReason(
                        reason = it.reason,
                    )
                } ?: emptyList(),
            originalFileName = this.originalFileName ?: "",
            uploadId = this.uploadId,
            hadronStatusInfo = this.hadronStatusInfo?.toUiModel()

        )
    }

}
