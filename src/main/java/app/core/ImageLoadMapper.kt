/*
 * Maps a Media item to an ImageLoadData pair: an image URL plus, for built URLs, the size option
 * used. toContributorLoadData chooses the URL by media type: contributor image URLs, video preview
 * or thumbnail assets, or a built thumbnail URL. toImageLoadData prefers URLs already present in
 * the media's assets and builds one only when none exist. The object holds no state, and both
 * methods return an empty URL instead of null.
 */
package app.core

import com.miririx.api.picdn.http.UrlBuilder
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.VideoImageSizeTypeEnum
import com.miririx.ui.interfaces.MediaAssets
import com.miririx.ui.interfaces.MediaPreview as MediaDetails
import com.miririx.ui.models.ImageSize
import com.miririx.ui.models.Media
import com.miririx.ui.models.VideoAssets
import com.miririx.ui.models.mappers.publicv2.MediaMapper
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper

/**
 * Helper object to map [Media] to [ImageLoadData].
 */
object ImageLoadMapper {

  fun toContributorLoadData(media: Media, index: Int): ImageLoadData {
    val url = when (media.type) {
      MediaTypeEnum.IMAGE -> {
        // When the contributor mapping yields null, the URL falls back to the PREVIEW_450 size for
        // this index.
        ContributorMediaMapper
            .toContributorMedia(MediaMapper.from(media))
            .let { contributorMedia ->
              com.miririx.contributor.http.UrlBuilder.buildContributorSchemeImageUrl(
                media.type,
                media.id,
                contributorMedia?.imageSource(index) ?: ImageSizeTypeEnum.PREVIEW_450
              )
            }
      }
      MediaTypeEnum.VIDEO -> {
        val imageSize = with(media.media) {
          when (this) {
            is MediaAssets -> this.getSize(VideoImageSizeTypeEnum.THUMB)
            is MediaDetails -> {
              // A null or empty preview URL falls back to the thumbJpg of the assets, but only
              // when they cast to VideoAssets; otherwise imageSize becomes null.
              if (preview?.url.isNullOrEmpty()) {
                media.media?.assets?.let { it as? VideoAssets }?.thumbJpg
              } else {
                preview
              }
            }
            else -> {
              // Null or the media type is not supported.
              null
            }
          }
        }
        // A missing size or URL gives an empty string.
        imageSize?.url ?: ""
      }
      else -> {
        UrlBuilder.buildMediaImageUrl(
          MediaTypeEnumMapper.from(media.type),
          media.id,
          VideoImageSizeTypeEnum.THUMB
        ) ?: ""
      }
    }

    return ImageLoadData(imageUrl = url, imageSize = null)
  }

  fun toImageLoadData(media: Media): ImageLoadData {
    val (url: String, option: ImageSizeTypeEnum?) = when (media.type) {
      MediaTypeEnum.IMAGE -> {
        var size: ImageSize? = null
        size = media.assets?.getSize(ImageSizeTypeEnum.THUMB_SMALL)
        // THUMB_LARGE is tried only when no THUMB_SMALL size exists.
        if (size == null) size = media.assets?.getSize(ImageSizeTypeEnum.THUMB_LARGE)
        // An asset URL pairs with a null option; only a built THUMB_SMALL URL reports its option.
        size?.url?.let { it to null } ?: run {
          val option = ImageSizeTypeEnum.THUMB_SMALL
          (com.miririx.api.picdn.http.UrlBuilder.buildMediaImageUrl(
            MediaType.IMAGE,
            media.id,
            option
          ) ?: "") to option
        }
      }
      else -> {
        // Every non-image type gets a video thumbnail URL.
        val url = UrlBuilder.buildMediaImageUrl(
          MediaType.VIDEO,
          media.id,
          VideoImageSizeTypeEnum.THUMB
        ) ?: ""
        url to null
      }
    }

    return ImageLoadData(imageUrl = url, imageSize = option)
  }

  data class ImageLoadData(
    val imageUrl: String,
    val imageSize: ImageSizeTypeEnum?
  )
}
