/*
 * Converts videos between the API model and the UI model in both directions, and recurses through
 * the related, visually similar and same-model lists so that nested videos are converted the same
 * way. Going to the UI side, each quality keeps one size, taking the original before the mpeg one.
 * Thumbnails and previews carry only URLs, with zero width and height, and a missing aspect ratio
 * or duration becomes 0. Going back, the boolean model release becomes MODEL_RELEASED or
 * EDITORIAL, so a round trip need not restore the original values.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.api.studio.models.VideoSizes
import com.miririx.api.studio.models.VideoUrls
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.ImageSize
import com.miririx.ui.models.Url
import com.miririx.ui.models.Video
import com.miririx.ui.models.VideoAssets
import app.core.AspectRatioParser
import com.miririx.api.studio.models.Video as ApiVideo

/**
 *   Video Mapper
 */
object VideoMapper {
    /**
     *   Convert this object from [ApiVideo]
     */
    fun toUiModel(video: ApiVideo): Video =
        Video(
            video.id,
            MediaStatusEnum.APPROVED,
            video.uploadedDate,
            video.description,
            ContributorMapper.from(video.contributor),
            video.aspectRatioCommon?.let { AspectRatioParser.parse(it) } ?: 0f,
            video.aspectRatioCommon,
            video.isEditorial,
            video.isAdult,
            video.modelReleaseInfo == ModelReleaseInfoEnum.MODEL_RELEASED,
            video.hasPropertyRelease,
            video.duration?.toFloat()?.toLong() ?: 0L,
            CategoryMapper.from(video.categories, com.miririx.api.studio.models.Category::class.java),
            video.keywords?.let { it.toList() },
            // Each quality prefers the original size and falls back to the mpeg one
            VideoAssets(
                VideoSizeDetailsMapper.from(video.sizes?.ultraHd4kOriginal ?: video.sizes?.ultraHd4kMpeg),
                VideoSizeDetailsMapper.from(video.sizes?.hdOriginal ?: video.sizes?.hdMpeg),
                VideoSizeDetailsMapper.from(video.sizes?.sdOriginal ?: video.sizes?.sdMpeg),
                VideoSizeDetailsMapper.from(video.sizes?.lowResOriginal ?: video.sizes?.lowResMpeg),
                ImageSize(0, 0, video.thumbImageUrl),
                Url(video.thumbVideoUrls?.mp4),
                Url(video.thumbVideoUrls?.webm),
                ImageSize(0, 0, video.previewImageUrl),
                Url(video.previewVideoUrls?.mp4),
                Url(video.previewVideoUrls?.webm)
            ),
            video.releases?.map { it.toString() },
            video.isFootageSelect,
            from(video.visuallySimilar, ApiVideo::class.java),
            from(video.related, ApiVideo::class.java),
            from(video.sameModel, ApiVideo::class.java) ?: emptyList()
        )

    /**
     * Builds a fresh mutable list in input order, one UI video per API video, through the nullable
     * from overload, which yields null only for null input; an empty input gives an empty list.
     */
    fun toUiModels(videos: List<ApiVideo>): MutableList<Video> =
        mutableListOf<Video>().apply {
            videos.forEach { video ->
                from(video)?.let {
                    this.add(it)
                }
            }
        }

    /**
     *   Convert this object to [ApiVideo]
     */
    fun toApiModel(video: Video): ApiVideo {
        // Precondition: assets must be a VideoAssets, or this cast throws ClassCastException
        // before any field is read.
        val assets = video.assets as VideoAssets

        // Video Sizes: each quality fills both its original and its mpeg slot
        val sizes = VideoSizes(
            VideoSizeDetailsMapper.from(assets.uhd),
            VideoSizeDetailsMapper.from(assets.uhd),
            VideoSizeDetailsMapper.from(assets.hd),
            VideoSizeDetailsMapper.from(assets.hd),
            VideoSizeDetailsMapper.from(assets.sd),
            VideoSizeDetailsMapper.from(assets.sd),
            VideoSizeDetailsMapper.from(assets.web),
            VideoSizeDetailsMapper.from(assets.web)
        )

        // Arguments are positional, so their order must match the API constructor. Duration is
        // passed as its string form, and releases are parsed back with toInt, which throws
        // NumberFormatException on a non-numeric entry. Unlike toUiModel, a null sameModel stays
        // null here.
        return ApiVideo(
            // Id
            video.id,
            // Description
            video.description,
            // Duration
            video.duration.toString(),
            // Aspect Ratio
            video.aspectRatio,
            // Preview Jpg
            assets.previewJpg?.url,
            // Preview WebM and Mp4
            VideoUrls(assets.previewWebm?.url, assets.previewMp4?.url),
            // Thumbnail Jpg
            assets.thumbJpg?.url,
            // Thumbnail WebM and Mp4
            VideoUrls(assets.thumbWebm?.url, assets.thumbMp4?.url),

            assets.hd != null,
            assets.uhd != null,
            sizes,
            video.keywords,
            video.hasPropertyRelease,
            if (video.hasModelRelease) ModelReleaseInfoEnum.MODEL_RELEASED else ModelReleaseInfoEnum.EDITORIAL,
            video.isEditorial,
            video.isAdult,
            video.addedDate,
            video.releases?.map { it.toInt() },
            video.isFootageSelect,
            ContributorMapper.from(video.contributor),
            CategoryMapper.from(video.categories, Category::class.java),
            from(video.visuallySimilar, Video::class.java),
            from(video.related, Video::class.java),
            from(video.sameModel, Video::class.java)
        )
    }

    /**
     *   From a [ApiVideo]
     */
    @JvmStatic
    fun from(source: ApiVideo?): Video? =
        if (source != null) toUiModel(source) else null

    /**
     *   To a [ApiVideo]
     */
    @JvmStatic
    fun from(source: Video?): ApiVideo? =
        if (source != null) toApiModel(source) else null

    /**
     * This is a generic method to convert to different types.
     * It must be maintained with any class added; items of other types are skipped.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        when (source) {
            // A null list maps to null, while an empty list, or a list whose class is not handled,
            // maps to an empty list.
            null -> null
            else -> mutableListOf<DestinationType>().apply {
                // Input order is kept, and items whose conversion yields null, such as null items,
                // are dropped, so the result can be shorter than the source.
                source.forEach {
                    // The branch is chosen by inClass, not by each item's runtime type, so every
                    // item must be an instance of inClass or its cast throws ClassCastException.
                    val result = when (inClass) {
                        // A UI video goes to an API video through toApiModel.
                        Video::class.java -> from(it as Video)
                        // An API video goes to a UI video through toUiModel, which calls this
                        // method again for its nested lists.
                        ApiVideo::class.java -> from(it as ApiVideo)
                        else -> null
                    }
                    // This cast is unchecked because of erasure, so a wrong DestinationType at the
                    // call site fails only when the caller reads an element.
                    if (result != null) this.add(result as DestinationType)
                }
            }
        }
}
