package com.miririx.ui.models.mappers.contributor

import app.core.MediaType2 as MediaType
import app.core.Hadron as UiReviewedMedia
import app.core.UploadableMedia
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.Media as ApiMedia
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Image
import com.miririx.ui.models.Media
import com.miririx.ui.models.ReviewedImage
import com.miririx.ui.models.Video

/**
 * This is an object for doing mapping between the API and UI Media models.
 */
@Instrumented
object MediaMapper {

    /**
     * Copies only id and type into the caller's destination, changing it in place, and returns
     * that same object. Returns null when source is null, leaving destination untouched.
     */
    fun<
            SourceType: ApiMedia,
            DestinationType: Media
            > from(source: SourceType?, destination: DestinationType): DestinationType? {
        if (source == null) {
            return null
        }
        return destination.apply {
            this.id = source.id
            this.type = MediaTypeEnumMapper.from(source.type)
        }
    }


    /**
     * Media without an id are skipped. For example, a Video with id "123" gives "F123", while an
     * Image with "P45" stays "P45".
     */
    fun List<UploadableMedia>.mapToApiIds(): List<String> {
        // Videos get an "F" prefix and all other media a "P" prefix, unless the id already has it
        val ids = mapNotNull {
            it.id?.let { id ->
                if (it is Video) {
                    if (id.startsWith("F")) id else "F$id"
                } else {
                    if (id.startsWith("P")) id else "P$id"
                }
            }
        }
        return ids
    }

    /**
     * Reverse of the copy above. Only id and type are written into destination, and null source
     * yields null.
     */
    fun<
            SourceType: Media,
            DestinationType: ApiMedia
            > from(source: SourceType?, destination: DestinationType): DestinationType? {
        if (source == null) {
            return null
        }
        return destination.apply {
            this.id = source.id
            this.type = MediaTypeEnumMapper.from(source.type)
        }
    }

    /**
     * Takes the list of uiModels [List<Media>] and converts them to [List<ApiMedia>]
     */
    fun List<Media>.toApiList(): List<ApiMedia> {
        // Elements that from(Media) cannot map, meaning anything that is not an image, are
        // dropped, so the result can be shorter than the input.
        return this.mapNotNull {
            from(it)
        }
    }

    /**
     * Converts the [ApiMedia] to [Media] otherwise returning null.
     */
    fun ApiMedia.toUiMedia(): Media? {
        return MediaMapper.from(this)
    }

    /**
     * Converts the [List<ApiMedia>][List] to [List<Media>][List]. Does not include the null values as a result.
     */
    fun List<ApiMedia>.toUiMediaList(): List<Media> {
        return this.mapNotNull {
            it.toUiMedia()
        }
    }

    /**
     * Aggregate mapping function that maps each element of [source] according to [inClass].
     *
     * Elements that map to null, or whose class is not handled, are left out of the result.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        if (source == null) {
            return null
        }

        return source.mapNotNull {
            val output: DestinationType? = when(inClass) {
                // inClass must be exactly ApiMedia or Media, because it is compared with ==. A
                // subclass's Class falls into the else branch and every element is dropped.
                ApiMedia::class.java -> MediaMapper.from(it as ApiMedia) as DestinationType?
                Media::class.java -> MediaMapper.from(it as Media) as DestinationType?
                else -> null
            }
            return@mapNotNull output
        }
    }

    /*
     * Aggregate mapping function for API Media -> UI Media
     */
    @JvmStatic
    fun from(source: ApiMedia?): Media? {
        // Reviewed media are checked first because they are dispatched by their concrete class,
        // not by type. A ReviewedMedia that is neither a ReviewedPhoto nor a ReviewedVideo returns
        // null.
        if (source is com.miririx.api.contributor.models.ReviewedMedia) {
            var media: Media? = null
            when(source) {
                is com.miririx.api.contributor.models.ReviewedPhoto -> {
                    media = ReviewedPhotoMapper.from(source)
                }
                is com.miririx.api.contributor.models.ReviewedVideo -> {
                    media = with(ReviewedVideoMapper) { source.toUiModel() }
                }
            }
            return media
        }
        // The cast assumes a PHOTO source is an api Photo and a VIDEO source is an api Video.
        // Otherwise a ClassCastException is thrown.
        return when (source?.type) {
            MediaType.PHOTO -> PhotoMapper.from(source as com.miririx.api.contributor.models.Photo)
            MediaType.VIDEO -> with(VideoMapper) { (source as com.miririx.api.contributor.models.Video).toUiModel() }
            else -> null
        }
    }

    /*
     * Aggregate mapping function for UI Media -> API Media
     */
    @JvmStatic
    fun from(source: Media?): ApiMedia? {
        // In this direction, only images map. Reviewed or plain media of any other type give null.
        if (source is UiReviewedMedia) {
            val media: ApiMedia? = if (source.type == MediaTypeEnum.IMAGE) {
                ReviewedPhotoMapper.from(source as ReviewedImage)
            } else {
                null
            }
            return media
        }
        return when (source?.type) {
            MediaTypeEnum.IMAGE -> PhotoMapper.from(source as Image)
            else -> null
        }
    }
}
