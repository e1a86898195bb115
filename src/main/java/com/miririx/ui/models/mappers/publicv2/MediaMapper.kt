/*
 * Converts media objects between the core CollectionMedia type, imported under both the ApiMedia
 * and ApiCollectionItem names, and the UI Media model. Single-object calls test the runtime type
 * and hand off to a per-kind mapper for notification media, images, videos or collection items.
 * Two generic overloads copy only the id and the media type onto a destination the caller
 * supplies. The list overloads run each element through these single-object mappings.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.CoverItem
import com.miririx.api.publicv2.models.Image
import com.miririx.api.publicv2.models.Video
import com.miririx.ui.models.CollectionItem
import com.miririx.ui.models.Media
import com.miririx.ui.models.NotificationMedia
import app.core.CollectionMedia as ApiCollectionItem
import app.core.CollectionMedia as ApiMedia
import com.miririx.api.publicv2.interfaces.NotificationMedia as ApiNotificationMedia
import app.core.Identifiable
import com.miririx.ui.models.Media as UiMedia
import java.util.ArrayList

@Instrumented
object MediaMapper {

    /**
     * Fills destination in place and returns that same object; all fields other than id and type
     * keep their values. A null source returns null and leaves destination untouched.
     */
    @JvmStatic
    fun <SourceType : ApiMedia, DestinationType : Media> from(source: SourceType?, destination: DestinationType): DestinationType? {
        if (source == null) return null

        destination.id = source.id
        destination.type = MediaTypeEnumMapper.from(source.type)
        return destination
    }

    @JvmStatic
    fun <SourceType : Media, DestinationType : ApiMedia> from(source: SourceType?, destination: DestinationType): DestinationType? {
        if (source == null) return null

        destination.id = source.id
        destination.type = MediaTypeEnumMapper.from(source.type)
        return destination
    }

    @JvmStatic
    fun from(source: ApiMedia?): Media? {
        // Branches are tested in order, so notification media, images and videos are caught first.
        // ApiCollectionItem is the same type as the parameter, so any other non-null source lands
        // in the last branch, and only null reaches else.
        return when (source) {
            is ApiNotificationMedia -> NotificationMediaMapper.from(source as ApiNotificationMedia?)
            is Image -> with(ImageMapper) { source.toUiModel() }
            is Video -> with(VideoMapper) { source.toUiModel() }
            is ApiCollectionItem -> CollectionItemMapper.toMedia(source)
            else -> null
        }
    }

    @JvmStatic
    fun from(source: UiMedia?): ApiMedia? {
        // A UI media of any other subclass returns null. The notification result is cast with as?,
        // so a result that is not ApiMedia also becomes null.
        return when (source) {
            is NotificationMedia -> NotificationMediaMapper.from(source as Media?) as? ApiMedia
            is com.miririx.ui.models.Image -> with(ImageMapper) { source.toApiModel() }
            is com.miririx.ui.models.Video -> with(VideoMapper) { source.toApiModel() }
            is CollectionItem -> CollectionItemMapper.from(source as CollectionItem?)
            else -> null
        }
    }

    // Picks the mapping by inClass; elements that map to null are left out.
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        val list = ArrayList<DestinationType>()
        for (item in source) {
            // Each element is cast to the class that inClass names rather than tested for its own
            // type, so an element of another class throws ClassCastException.
            val result = when (inClass) {
                CoverItem::class.java -> CoverItemMapper.from(item as CoverItem)
                ApiNotificationMedia::class.java -> NotificationMediaMapper.from(item as ApiNotificationMedia)
                Image::class.java -> from(item as Image)
                Video::class.java -> from(item as Video)
                ApiMedia::class.java -> from(item as ApiMedia)
                ApiCollectionItem::class.java -> if (inClass.isAssignableFrom(Media::class.java)) CollectionItemMapper.toMedia(item as ApiCollectionItem) as? Identifiable else CollectionItemMapper.from(item as ApiCollectionItem) as? Identifiable
                com.miririx.ui.models.Image::class.java -> from(item as com.miririx.ui.models.Image)
                com.miririx.ui.models.Video::class.java -> from(item as com.miririx.ui.models.Video)

                Media::class.java -> from(item as Media)
                CollectionItem::class.java -> CollectionItemMapper.from(item as CollectionItem)
                else -> null
            }.let{it as? DestinationType}
            // Because of erasure, the as? DestinationType cast checks nothing here. It only
            // filters out nulls; a wrong destination type surfaces later, when the caller reads
            // the element.
            if (result != null) list.add(result)
        }
        return list
    }

    @JvmStatic
    fun from(list: List<ApiMedia>): List<Media> {
        val result = arrayListOf<Media>()
        list.forEach {
            from(it)?.let { result.add(it) }
        }
        return result
    }
}
