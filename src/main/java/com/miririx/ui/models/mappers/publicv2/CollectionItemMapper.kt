/*
 * Converts collection items between the publicv2 API types and the UI CollectionItem. Toward the
 * UI, the item type, a composite id, the embedded media and the added date are filled into a
 * caller-supplied destination. Toward the API, the target class is chosen from the media type, and
 * the item's id, media fields and date are written into it. The list overload dispatches each
 * element to these functions, or to ImageMapper, VideoMapper or CoverItemMapper, based on the
 * class given.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.CollectionImage
import com.miririx.api.publicv2.models.CollectionVideo
import com.miririx.api.publicv2.models.CoverItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CollectionItem
import com.miririx.ui.models.Image
import com.miririx.ui.models.Media
import com.miririx.ui.models.Video
import app.core.CollectionMedia as ApiCollectionItem

@Instrumented
object CollectionItemMapper {

    @JvmStatic
    fun <SourceType : ApiCollectionItem, DestinationType : CollectionItem> from(source: SourceType?, destination: DestinationType): DestinationType? =
        source?.let {
            // The type is set first because the id built below depends on it.
            destination.type = MediaTypeEnumMapper.from(it.type)
            val itemType = destination.type
            // For a type whose getName() is N and a source id of 42, the id becomes "0-N-42". A
            // null type gives "0-null-42".
            destination.id = "0-${itemType?.getName()}-${it.id}"
            // Collection-specific items carry no media of their own
            destination.media = if (it !is CollectionImage && it !is CollectionVideo && it !is CoverItem) {
                MediaMapper.from(it)
            } else {
                null
            }
            destination.addedDate = it.addedDate

            destination
        }

    /**
     * Only CollectionImage and CollectionVideo produce media, each mapped into a fresh Image or
     * Video. Any other source, including null, gives null.
     */
    @JvmStatic
    fun toMedia(source: ApiCollectionItem?): Media? =
        when (source) {
            is CollectionImage -> MediaMapper.from(source, Image())
            is CollectionVideo -> MediaMapper.from(source, Video())
            else -> null
        }

    /**
     * The API item takes the UI item's mediaId, not its composite id. MediaMapper then writes the
     * media fields into the same destination object.
     */
    @JvmStatic
    fun <SourceType : CollectionItem, DestinationType : ApiCollectionItem> from(source: SourceType?, destination: DestinationType): DestinationType? =
        source?.let {
            destination.id = it.mediaId
            MediaMapper.from(it.media, destination)
            destination.addedDate = it.addedDate

            destination
        }

    /**
     * The match is on the runtime type, and each case fills a new CollectionItem. Cover items and
     * any other types give null.
     */
    @JvmStatic
    fun from(source: ApiCollectionItem?): CollectionItem? =
        when (source) {
            is com.miririx.api.publicv2.models.Image -> from(source, CollectionItem())
            is com.miririx.api.publicv2.models.Video -> from(source, CollectionItem())
            is CollectionImage -> from(source, CollectionItem())
            is CollectionVideo -> from(source, CollectionItem())
            else -> null
        }

    /**
     * The API class follows the media type. A null item, null media, or a type other than IMAGE or
     * VIDEO gives null.
     */
    @JvmStatic
    fun from(source: CollectionItem?): ApiCollectionItem? =
        when (source?.media?.type) {
            MediaTypeEnum.IMAGE -> from(source, com.miririx.api.publicv2.models.Image())
            MediaTypeEnum.VIDEO -> from(source, com.miririx.api.publicv2.models.Video())
            else -> null
        }

    /**
     * Classes are compared by exact equality, so subclasses of the listed types fall through to
     * null and are dropped from the result.
     */
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull {
            when {
                inClass == Image::class.java -> with(ImageMapper) { (it as Image).toApiModel() }
                inClass == Video::class.java -> with(VideoMapper) { (it as Video).toApiModel() }
                inClass == com.miririx.ui.models.CoverItem::class.java -> CoverItemMapper.from(it as com.miririx.ui.models.CoverItem)
                inClass == CollectionItem::class.java -> from(it as CollectionItem)
                // API images and videos go through the ApiCollectionItem overload, which
                // dispatches again on the runtime type.
                inClass == com.miririx.api.publicv2.models.Image::class.java -> from(it as ApiCollectionItem)
                inClass == com.miririx.api.publicv2.models.Video::class.java -> from(it as ApiCollectionItem)
                inClass == CoverItem::class.java -> CoverItemMapper.from(it as CoverItem)
                inClass == ApiCollectionItem::class.java -> from(it as ApiCollectionItem)
                else -> null
            } as DestinationType?
        }
}
