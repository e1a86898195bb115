/*
 * Converts a contributor-API video into the UI Video model. Four size tiers are mapped first, then
 * the thumbnail and preview URLs are wrapped, all of them are packed into one VideoAssets, and
 * that is handed to the Video constructor together with the fields derived from the source.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.ImageSize
import com.miririx.ui.models.Url
import com.miririx.ui.models.Video
import com.miririx.ui.models.VideoAssets
import com.miririx.ui.models.mappers.studio.ContributorMapper
import com.miririx.ui.models.mappers.studio.VideoSizeDetailsMapper
import app.core.AspectRatioParser

@Instrumented
object VideoMapper {

    fun com.miririx.api.contributor.models.Video.toUiModel(): Video {
        // Each tier prefers the original rendition over the MPEG one, so the MPEG size is used
        // only when the original is null. When both are null, null is passed on to
        // VideoSizeDetailsMapper.
        val ultraHd4KDetails = VideoSizeDetailsMapper.from(this.sizes?.ultraHd4kOriginal ?: this.sizes?.ultraHd4kMpeg)
        val hdDetails = VideoSizeDetailsMapper.from(this.sizes?.hdOriginal ?: this.sizes?.hdMpeg)
        val sdDetails = VideoSizeDetailsMapper.from(this.sizes?.sdOriginal ?: this.sizes?.sdMpeg)
        val lowResDetails = VideoSizeDetailsMapper.from(this.sizes?.lowResOriginal ?: this.sizes?.lowResMpeg)

        // The source gives only a URL for these images, so width and height are fixed at 0.
        val thumb = ImageSize(width = 0, height = 0, url = thumbImageUrl)
        val mp4 = Url(url = thumbVideoUrls?.mp4)
        val webM = Url(url = thumbVideoUrls?.webm)
        val thumb480 = ImageSize(width = 0, height = 0, url = thumbnailUrl480)
        val previewMp4 = Url(url = previewVideoUrls?.mp4)
        val previewWebM = Url(url = previewVideoUrls?.webm)

        // The six unnamed arguments after the named ones fill the remaining parameters in
        // declaration order, so reordering VideoAssets' parameters would swap them without a
        // compile error.
        val assets = VideoAssets(
            uhd = ultraHd4KDetails,
            hd = hdDetails,
            sd = sdDetails,
            web = lowResDetails,
            thumb,
            mp4,
            webM,
            thumb480,
            previewMp4,
            previewWebM
        )

        // A leading "F" is stripped from the id, so "F123" becomes "123" and "123" stays as it is.
        // Status is APPROVED whatever the source says. Duration goes through Float and truncates
        // toward zero, so 12.7 becomes 12 and null becomes 0.
        return Video(
            id = if (id?.startsWith("F") == true) id?.substring(1) else id,
            status = MediaStatusEnum.APPROVED,
            addedDate = uploadedDate,
            description = description,
            contributor = ContributorMapper.from(contributor),
            aspect = aspectRatioCommon?.let {
                // A null aspectRatioCommon gives aspect 0f, while aspectRatio keeps the null.
                AspectRatioParser.instance.parse(
                    it
                )
            } ?: 0f,
            aspectRatio = aspectRatioCommon,
            isEditorial = isEditorial,
            isAdult = isAdult,
            hasModelRelease = modelReleaseInfo == ModelReleaseInfoEnum.MODEL_RELEASED,
            hasPropertyRelease = hasPropertyRelease,
            duration = duration?.toFloat()?.toLong() ?: 0,
            categories = categories?.map { Category(it) },
            keywords = keywords?.toList(),
            videoAssets = assets,
            releases = releases?.map { it.toString() },
            isFootageSelect = isFootageSelect,
            originalFileName = originalFilename
        )
    }
}
